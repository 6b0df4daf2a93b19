/*
 * Second stage of registration. It takes the register reply and, if the reply's code is 12000,
 * issues a login call whose form comes from RegisterRequest.buildFormParams; any other code ends
 * the chain.
 */
package com.mivatia.league.api.request;

import com.draroro.exception.ExceptionWrapper;
import com.mivatia.league.api.ApiClient;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;

import rx.Observable;
import rx.functions.Func1;

class RegisterFunc implements Func1<ResponseModel<UserModel>, Observable<ResponseModel<UserModel>>>{
    final RegisterRequest request;
    RegisterFunc(RegisterRequest request){
        this.request=request;
    }

    @Override
    public Observable<ResponseModel<UserModel>> call(ResponseModel<UserModel> o) {
        return afterRegister(o);
    }
    public Observable<ResponseModel<UserModel>> afterRegister(ResponseModel<UserModel> response){
        // Any code other than 12000 becomes an error carrying the server message, so the login
        // step never runs.
        if(response.code !=12000){
            return Observable.error(ExceptionWrapper.wrap(new Throwable(response.message)));
        }else{
            return ApiClient.getInstance().getCommonService().requestUser(request.buildFormParams());
        }
    }
}
