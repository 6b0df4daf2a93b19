package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Click on the search result screen for a friend. It opens the friend's detail through the view
 * model.
 */
class SearchResultFriendDetailListener implements View.OnClickListener {
    final ContactSearchResultActivity activity;

    SearchResultFriendDetailListener(ContactSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().openContactDetail();
    }
}
