/*
 * Pay stage of the buy flow. It takes the order reply and, on code 12000, switches the shared
 * BuyScareProductRequest to the pay action, adds the returned order id to its params and calls the
 * market getPay. Any other code becomes an error with the server message.
 */
package com.mivatia.league.api.request;

import com.orhanobut.logger.Logger;
import com.draroro.exception.ExceptionWrapper;
import com.draroro.util.JsonUtils;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.ScareOrderModel;

import rx.Observable;
import rx.functions.Func1;

class ScareOrderPayFunc implements Func1<ResponseModel<ScareOrderModel>, Observable<ResponseModel<PayModel>>> {
    final BuyScareProductRequest request;
    ScareOrderPayFunc(BuyScareProductRequest request){
        this.request=request;
    }

    @Override
    public Observable<ResponseModel<PayModel>> call(ResponseModel<ScareOrderModel> responseModel) {
        return payAfterOrder(responseModel);
    }

    public Observable<ResponseModel<PayModel>> payAfterOrder(ResponseModel<ScareOrderModel> responseModel){
        // Logged before the check, so rejected orders are logged too.
        Logger.json(JsonUtils.toJson(responseModel));
        if(responseModel.code !=12000){
            return Observable.error(ExceptionWrapper.wrap(new Throwable(responseModel.message)));
        }else{
           // The request is changed in place: the action stays the pay action and params keep
           // orderid until BuyScareProductRequest.buildObservable sets the order action again.
           request.action= App.getInstance().getString(R.string.scareorderpay);
            request.params.put("orderid",responseModel.object.OrderId);
            return ApiClient.getInstance().getMarketService().getPay(request.buildParams());
        }
    }
}
