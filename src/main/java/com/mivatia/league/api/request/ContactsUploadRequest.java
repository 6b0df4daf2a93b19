package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.model.ContactPhoneModel;

import java.util.ArrayList;

import rx.Observable;

/**
 * Sends the phone book's numbers and stores the reply rows (one per number, with FriendType) in
 * the contact table. The subscriber of load gets the stored contacts as
 * ArrayList<UserPhoneContactDbModel>, sorted and with sortLetters set.
 */
public class ContactsUploadRequest extends BaseRequest {
    ArrayList<ContactPhoneModel> phoneBook;

    public ContactsUploadRequest() {
        action = App.getInstance().getString(R.string.contactsupload);
    }

    public static ContactsUploadRequest create() {
        return new ContactsUploadRequest();
    }

    @Override
    protected Observable buildObservable() {
        // The phone book is read on subscribe, then the numbers are sent and the reply stored.
        return Observable.create(new PhoneBookReadOnSubscribe(this))
                .flatMap(new ContactsUploadFunc(this))
                .flatMap(new ContactsStoreFunc(this));
    }
}
