package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Forwards a tap on the results container to the activity's closeSearch.
 */
class SearchCloseClickListener implements View.OnClickListener {
    final ContactSearchActivity activity;

    SearchCloseClickListener(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeSearch();
    }
}
