package com.mivatia.league.api.request;

import com.mivatia.league.api.ApiClient;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserPhoneContactDbModel;

import rx.Observable;
import rx.functions.Func1;

class ContactsUploadFunc implements Func1<Object, Observable<ResponseModel<UserPhoneContactDbModel>>> {
    final ContactsUploadRequest request;

    ContactsUploadFunc(ContactsUploadRequest request) {
        this.request = request;
    }

    /**
     * The emitted item is ignored; it only signals that the phone book is read and params are set.
     */
    @Override
    public Observable<ResponseModel<UserPhoneContactDbModel>> call(Object empty) {
        return ApiClient.getInstance().getUserService().getUserPhoneContacts(request.buildParams());
    }
}
