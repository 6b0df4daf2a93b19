package com.mivatia.league.view.scare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed receiver phone in the view model's phone, one of the three fields submit checks.
 */
class PhoneWatcher implements TextWatcher {
    final ScareAddressActivity activity;

    PhoneWatcher(ScareAddressActivity activity) {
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
