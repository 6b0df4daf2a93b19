package com.mivatia.league.api.request;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.draroro.util.JsonUtils;
import com.mivatia.league.App;
import com.mivatia.league.model.ContactPhoneModel;

import java.util.ArrayList;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads name and number of every phone book entry into request.phoneBook and puts the numbers
 * (digits only, without the country code 86) as a JSON array into the mobiles param.
 */
class PhoneBookReadOnSubscribe implements Observable.OnSubscribe {
    final ContactsUploadRequest request;

    PhoneBookReadOnSubscribe(ContactsUploadRequest request) {
        this.request = request;
    }

    @Override
    public void call(Object o) {
        readPhoneBook((Subscriber) o);
    }

    public void readPhoneBook(Subscriber<? super Object> subscriber) {
        request.phoneBook = new ArrayList<>();
        ArrayList<String> mobiles = new ArrayList<>();
        Cursor cursor = App.getInstance().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A device without a contacts provider gives no cursor; an empty list is sent then.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactPhoneModel contact = new ContactPhoneModel();
                contact.name = cursor.getString(0);
                // "+86 139-0000-0001" is sent as 13900000001, the form of a member's UserName the reply rows carry.
                contact.phone = cursor.getString(1).replaceAll("[^0-9]", "").replaceAll("^86(\\d{11})$", "$1");
                request.phoneBook.add(contact);
                mobiles.add(contact.phone);
            }
            cursor.close();
        }

        request.params = new TreeMap<>();
        request.params.put("mobiles", JsonUtils.toJson(mobiles));
        request.params.put("token", App.getInstance().getToken());

        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
