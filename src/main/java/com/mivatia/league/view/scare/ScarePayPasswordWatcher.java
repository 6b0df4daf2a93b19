package com.mivatia.league.view.scare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed pay password in the view model's payPassword, which is sent as the paypass.
 */
class ScarePayPasswordWatcher implements TextWatcher {
    final ScarePayActivity activity;

    ScarePayPasswordWatcher(ScarePayActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.getViewModel().payPassword = s.toString();
    }
}
