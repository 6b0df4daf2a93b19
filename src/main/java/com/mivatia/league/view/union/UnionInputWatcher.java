package com.mivatia.league.view.union;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the real name (forName true) or the ID card number into the view model and updates
 * whether the form can be submitted.
 */
class UnionInputWatcher implements TextWatcher {
    final UnionActivity activity;
    final boolean forName;

    UnionInputWatcher(UnionActivity activity, boolean forName) {
        this.activity = activity;
        this.forName = forName;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (forName) {
            activity.getViewModel().name = s.toString();
        } else {
            activity.getViewModel().idCard = s.toString();
        }
        activity.getViewModel().updateSubmitEnabled();
    }
}
