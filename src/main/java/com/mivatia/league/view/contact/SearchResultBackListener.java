package com.mivatia.league.view.contact;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
    final ContactSearchResultActivity activity;

    SearchResultBackListener(ContactSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This click triggers a reload, the same call SearchResultRefreshListener makes.
        activity.getViewModel().reload();
    }
}
