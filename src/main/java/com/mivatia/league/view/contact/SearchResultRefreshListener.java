package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Retry click on the search result screen. It reloads through the view model.
 */
class SearchResultRefreshListener implements View.OnClickListener {
    final ContactSearchResultActivity activity;

    SearchResultRefreshListener(ContactSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().reload();
    }
}
