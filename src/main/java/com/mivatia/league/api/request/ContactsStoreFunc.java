package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.db.ContactDao;
import com.mivatia.league.model.ContactPhoneModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Gives each reply row (UserName = the number) its phone book name, stores the rows and emits all
 * stored contacts, which carry pinyin and sortLetters from the table.
 */
class ContactsStoreFunc implements Func1<ResponseModel<UserPhoneContactDbModel>, Observable<ArrayList<UserPhoneContactDbModel>>> {
    final ContactsUploadRequest request;

    ContactsStoreFunc(ContactsUploadRequest request) {
        this.request = request;
    }

    @Override
    public Observable<ArrayList<UserPhoneContactDbModel>> call(ResponseModel<UserPhoneContactDbModel> response) {
        // Any code other than 12000 ends with the server message, and 12002 opens the login screen
        // first, as ResponseSubscriber does.
        if (response.code != 12000) {
            return Observable.error(ResponseSubscriber.failure(response.code, response.message));
        }
        ContactDao dao = new ContactDao(App.getInstance());
        if (response.rows != null) {
            for (UserPhoneContactDbModel row : response.rows) {
                for (ContactPhoneModel contact : request.phoneBook) {
                    if (contact.phone.equals(row.UserName)) {
                        row.Name = contact.name;
                    }
                }
            }
            dao.insertContacts(new ArrayList<>(response.rows));
        }
        return Observable.just(dao.queryContacts());
    }
}
