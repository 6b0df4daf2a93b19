/*
 * Runs the add-contact search when Enter is pressed on the input view.
 */
package com.mivatia.league.view.contact;

import android.view.KeyEvent;
import android.view.View;

class ContactAddEnterKeyListener implements View.OnKeyListener {
    final ContactAddActivity activity;

    ContactAddEnterKeyListener(ContactAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true consumes Enter so the view does not handle it further. Every other key
        // returns false and is passed on.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.getViewModel().search();

            return true;
        }

        return false;
    }
}
