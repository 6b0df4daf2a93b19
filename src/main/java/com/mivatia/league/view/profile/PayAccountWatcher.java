package com.mivatia.league.view.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed mobile number in the view model's account, where the send-code click reads it.
 */
class PayAccountWatcher implements TextWatcher {
    private final BindPayPassowrdActivity activity;

    PayAccountWatcher(BindPayPassowrdActivity activity) {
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
        activity.getViewModel().account = s.toString();
    }
}
