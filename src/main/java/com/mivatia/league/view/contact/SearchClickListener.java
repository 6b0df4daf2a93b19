package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Forwards the search button click to the activity's onSearchClick.
 */
class SearchClickListener implements View.OnClickListener {
    final ContactSearchActivity activity;

    SearchClickListener(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchClick();
    }
}
