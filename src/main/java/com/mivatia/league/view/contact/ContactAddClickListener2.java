package com.mivatia.league.view.contact;

import android.view.View;

class ContactAddClickListener2 implements View.OnClickListener {
    final ContactAddActivity activity;

    ContactAddClickListener2(ContactAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the same search as pressing Enter in ContactAddEnterKeyListener.
        activity.getViewModel().search();
    }
}
