package com.mivatia.league.view.scare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed street address in the view model's address, one of the three fields submit
 * checks; address is sent as the receive address.
 */
class AddressWatcher implements TextWatcher {
    final ScareAddressActivity activity;

    AddressWatcher(ScareAddressActivity activity) {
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
        activity.getViewModel().address = s.toString();
    }
}
