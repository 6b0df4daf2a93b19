/*
 * Second step of a product purchase. It takes the order-creation reply and ends the chain with an
 * error unless the code marks success. On success it reuses the same request object to send the
 * pay call with the new order id.
 */
package com.mivatia.league.api.request;

import com.draroro.rx.ExceptionWrapper;
import com.draroro.util.JsonUtils;
import com.orhanobut.logger.Logger;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;
import com.mivatia.league.model.GoldOrderModel;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;

import rx.Observable;
import rx.functions.Func1;

class BuyRobMoneyFunc implements Func1<ResponseModel<GoldOrderModel>, Observable<ResponseModel<PayModel>>> {

    final BuyRobMoneyProductRequest buyRequest;

    BuyRobMoneyFunc(BuyRobMoneyProductRequest buyRequest) {
        this.buyRequest = buyRequest;
    }

    @Override
    public Observable<ResponseModel<PayModel>> call(ResponseModel<GoldOrderModel> rm) {

        Logger.json(JsonUtils.toJson(rm));
        // 12000 marks a successfully created order
        if (rm.code != 12000) {
            // The reply message becomes the Throwable's text. ExceptionWrapper wraps it, and the
            // error reaches the subscriber instead of a pay reply.
            return Observable.error(ExceptionWrapper.wrap(new Throwable(rm.message)));
        }
        // Switching the action and adding orderid to the existing params means buildParams signs
        // the purchase fields plus orderid under the pay action.
        buyRequest.action = App.getInstance().getString(R.string.roborderpay);
        buyRequest.params.put("orderid", rm.object.OrderId);
        return ApiClient.getInstance().getMarketService().getPay(buyRequest.buildParams());
    }
}
