package com.mivatia.league.view.contact;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the view model's phone equal to the typed text, which search() then checks and sends.
 */
class ContactAddTextWatcher implements TextWatcher {
    final ContactAddActivity activity;

    ContactAddTextWatcher(ContactAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.getViewModel().phone = s.toString();
    }
}
