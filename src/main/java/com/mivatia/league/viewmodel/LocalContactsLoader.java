/*
 * An Observable source that reads the stored phone contacts from ContactDao, emits them as one
 * list and then completes.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.App;
import com.mivatia.league.db.ContactDao;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

class LocalContactsLoader implements Observable.OnSubscribe {
    final ContactImportViewModel viewModel;
    LocalContactsLoader(ContactImportViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void emitLocalContacts(Subscriber<? super ArrayList<UserPhoneContactDbModel>> sub){
        // The query uses the application context, not the view model's. It runs on whatever
        // scheduler the caller subscribes on, which is io in loadLocalContacts.
        ArrayList<UserPhoneContactDbModel> contacts = new ContactDao(App.getInstance()).queryContacts();
        sub.onNext(contacts);
        sub.onCompleted();
    }

    @Override
    public void call(Object o) {
        emitLocalContacts((Subscriber<? super ArrayList<UserPhoneContactDbModel>>) o);
    }
}
