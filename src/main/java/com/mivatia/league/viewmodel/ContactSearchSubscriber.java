/*
 * Handles a user lookup by phone number: it hides the keyboard when the request starts, then opens
 * ContactSearchResultActivity with the user that was found.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.view.contact.ContactSearchResultActivity;

class ContactSearchSubscriber extends LoadingSubscriber {
    final ContactSearchViewModel owner;

    ContactSearchSubscriber(ContactSearchViewModel owner,BaseActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();

        // owner.context must be a BaseActivity; the keyboard is hidden from whichever view
        // currently has focus.
        KeyboardUtil.hideKeyboard(((BaseActivity)owner.context).getCurrentFocus());
    }

    @Override
    public void onNext(Object o) {
        onSearchResult((ResponseModel)o);
    }

    public void onSearchResult(ResponseModel model){
        // LoadingSubscriber's onNext runs before the result screen opens.
        super.onNext(model);

        // The response's object is expected to be a UserModel.
        UserModel user = (UserModel)model.object;

        ContactSearchResultActivity.start((Activity)owner.context,user);
    }
}
