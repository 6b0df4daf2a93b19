package com.mivatia.league.view.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed pay password in the view model's remark, which is sent as the paypass.
 */
class QSPayPasswordWatcher implements TextWatcher {
    private final QSPayActivity activity;

    QSPayPasswordWatcher(QSPayActivity activity) {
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
        activity.getViewModel().remark = s.toString();
    }
}
