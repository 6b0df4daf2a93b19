package com.mivatia.league.view.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * The show-password switch: checked shows the password in clear text.
 */
class PasswordSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final EditText password;

    PasswordSwitchListener(EditText password) {
        this.password = password;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        password.setSelection(password.length());
    }
}
