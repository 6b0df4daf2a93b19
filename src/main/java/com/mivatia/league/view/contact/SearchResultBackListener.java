package com.mivatia.league.view.contact;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
    final ContactSearchResultActivity activity;

    SearchResultBackListener(ContactSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the user's detail screen, the same call SearchResultRefreshListener makes.
        activity.getViewModel().openContactDetail();
    }
}
