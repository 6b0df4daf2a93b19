package com.mivatia.league.view.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.draroro.util.ViewUtils;

/**
 * Copies the new number and the code into the view model after each edit and updates the submit
 * button.
 */
class VerifyInputWatcher implements TextWatcher {
    private final BindMobileActivity activity;

    VerifyInputWatcher(BindMobileActivity activity) {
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
        activity.getViewModel().mobile = ViewUtils.getText(activity.getBinding().newMobile);
        activity.getViewModel().verifyCode = ViewUtils.getText(activity.getBinding().authCode);
        activity.getViewModel().updateSubmitEnabled();
    }
}
