package com.mivatia.league.api.request;

import com.mivatia.league.model.ContactDetailResponseModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * Does for the user detail reply what ResponseSubscriber does for the others: only code 12000 is
 * passed on, any other code ends with the server message, and 12002 opens the login screen first.
 */
class ContactDetailCheckFunc implements Func1<ContactDetailResponseModel, Observable<ContactDetailResponseModel>> {

    @Override
    public Observable<ContactDetailResponseModel> call(ContactDetailResponseModel response) {
        if (response.code != 12000) {
            return Observable.error(ResponseSubscriber.failure(response.code, response.message));
        }
        return Observable.just(response);
    }
}
