/*
 * Tapping the search control calls the same search on the view model that
 * ContactAddEnterKeyListener calls for Enter.
 */
package com.mivatia.league.view.contact;

import android.view.View;

class ContactAddSearchClickListener implements View.OnClickListener {
    final ContactAddActivity activity;

    ContactAddSearchClickListener(ContactAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().search();
    }
}
