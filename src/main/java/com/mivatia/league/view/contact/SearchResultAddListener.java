package com.mivatia.league.view.contact;

import android.view.View;

class SearchResultAddListener implements View.OnClickListener {
    final ContactSearchResultActivity activity;

    SearchResultAddListener(ContactSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // addFriend sends the add-friend request. The target user is held by the view model,
        // not by this listener.
        activity.getViewModel().addFriend();
    }
}
