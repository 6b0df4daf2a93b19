/*
 * Shows at most one match for a search keyword among a list of users supplied by the caller, and
 * opens a user's detail screen on request. The caller sets keyword, users and, optionally,
 * resultListener before loadData runs.
 */
package com.mivatia.league.contact.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.model.UserDbModel;

import java.util.ArrayList;

import rx.Subscriber;

public class ContactSearchViewModel extends UIRecyclerViewModel {

    public String keyword;
    public ArrayList<UserDbModel> users;
    public Subscriber resultListener;

    public ContactSearchViewModel(Context context) {
        super(context);
    }

    public void openUserDetail(UserDbModel item) {
        ContactDetailActivity.start((Activity) context, item.UserId);
    }

    @Override
    public void loadData() {
        // An empty keyword, or a null or empty user list, leaves the adapter unchanged.
        if (!TextUtils.isEmpty(keyword) && users != null && users.size() != 0) {
            // indexOf compares with UserDbModel.equals, so whether a user matches depends on how
            // that method treats this probe, which has only UserName set.
            UserDbModel model = new UserDbModel();
            model.UserName = keyword;
            int index = users.indexOf(model);
            if (index != -1) {
                // On a match the adapter holds just that user and resultListener receives an empty
                // string. With no match nothing changes and the listener is not called.
                adapter.clear();
                adapter.insert(users.get(index), 0);
                if (resultListener != null) {
                    resultListener.onNext("");
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
