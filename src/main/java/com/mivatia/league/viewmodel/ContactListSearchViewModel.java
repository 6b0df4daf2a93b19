package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draroro.viewmodel.SearchListViewModel;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.view.contact.ContactDetailActivity;

import java.util.ArrayList;

import rx.Subscriber;

public class ContactListSearchViewModel extends SearchListViewModel {
    public ArrayList<UserDbModel> contacts;
    public String searchName;
    public Subscriber searchListener;

    public ContactListSearchViewModel(Context context) {
        super(context);
    }

    @Override
    public void search() {
        // Searches only with a non-empty name and a non-empty contacts list. Otherwise the results
        // stay as they were.
        if(!TextUtils.isEmpty(searchName) && contacts != null && contacts.size() != 0){
            UserDbModel user = new UserDbModel();
            user.UserName = this.searchName;
            // Finds a match through UserDbModel equality against a probe holding only UserName.
            // Only the first match is shown; no match clears the result.
            int index = contacts.indexOf(user);
            searchAdapter.clearAll();
            if(index != -1){
                searchAdapter.add(contacts.get(index), 0);
            }
            if(searchListener != null) {
                // The listener gets an empty string as a signal that results changed.
                searchListener.onNext("");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void openContactDetail(UserDbModel user) {
        ContactDetailActivity.start((Activity) context, user.UserId);
    }
}
