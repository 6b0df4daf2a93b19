package com.mivatia.league.view.contact;

import android.view.View;

class SearchResultSelfDetailListener implements View.OnClickListener {
    final ContactSearchResultActivity activity;

    SearchResultSelfDetailListener(ContactSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the user's detail screen, the same call SearchResultFriendDetailListener makes.
        activity.getViewModel().openContactDetail();
    }
}
