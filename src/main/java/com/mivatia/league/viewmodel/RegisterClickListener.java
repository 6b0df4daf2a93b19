/*
 * Validates registration input on click. An invalid phone, or a password that is null or shorter
 * than 6 characters, shows a toast and stops. Otherwise it sends a RegisterRequest with phone,
 * password, verification code and invite code, handled by LoginResultSubscriber.
 */
package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.RegisterRequest;
import com.mivatia.league.util.PhoneUtils;

class RegisterClickListener implements View.OnClickListener {

    final RegisterViewModel viewModel;

    RegisterClickListener(RegisterViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isValidPhone(viewModel.phone)) {
            Toast.makeText(viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else if (viewModel.password == null || viewModel.password.length() < 6) {
            Toast.makeText(viewModel.context, "密码最少6位", Toast.LENGTH_SHORT).show();
        } else {
            viewModel.registerRequest = RegisterRequest
                    .create()
                    .setParams(viewModel.phone, viewModel.password, viewModel.verifyCode, viewModel.inviteCode)
                    .execute(new LoginResultSubscriber(this, (BaseActivity) viewModel.context));
        }
    }
}
