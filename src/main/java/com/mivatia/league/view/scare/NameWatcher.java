package com.mivatia.league.view.scare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed receiver name in the view model's name, one of the three fields submit checks.
 */
class NameWatcher implements TextWatcher {
    final ScareAddressActivity activity;

    NameWatcher(ScareAddressActivity activity) {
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
        activity.getViewModel().name = s.toString();
    }
}
