/*
 * Checks the phone number when the login button is clicked. If it passes, the listener sends a
 * PasswordLoginRequest with the phone and the hashed password, handled by LoginCallback.
 */
package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.draroro.util.PasswordHasher;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.PasswordLoginRequest;
import com.mivatia.league.util.PhoneUtils;

class LoginClickListener implements View.OnClickListener {

    final LoginViewModel viewModel;

    LoginClickListener(LoginViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods

    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isValidPhone(viewModel.phone)) {
            Toast.makeText(viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The request handle is stored on the view model so it outlives this click; only the
            // phone is validated here, not the password.
            viewModel.loginRequest = PasswordLoginRequest
                    .create()
                    .setParams(viewModel.phone, PasswordHasher.hash(viewModel.password))
                    .execute(new LoginCallback(this, (BaseActivity) viewModel.context));
        }
    }
}
