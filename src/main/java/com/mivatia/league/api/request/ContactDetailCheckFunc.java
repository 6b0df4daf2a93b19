package com.mivatia.league.api.request;

import com.draroro.exception.ExceptionWrapper;
import com.draroro.util.UserSession;
import com.mivatia.league.model.ContactDetailResponseModel;
import com.mivatia.league.view.login.LoginActivity;

import rx.Observable;
import rx.functions.Func1;

/**
 * Does for the user detail reply what ResponseSubscriber does for the others: only code 12000 is
 * passed on, any other code ends with the server message, and 12002 opens the login screen first.
 */
class ContactDetailCheckFunc implements Func1<ContactDetailResponseModel, Observable<ContactDetailResponseModel>> {

    @Override
    public Observable<ContactDetailResponseModel> call(ContactDetailResponseModel response) {
        if (response.code == 12002) {
            LoginActivity.start(UserSession.getInstance().getTopActivity());
        }
        if (response.code != 12000) {
            return Observable.error(ExceptionWrapper.wrap(new Throwable(response.message)));
        }
        return Observable.just(response);
    }
}
