/*
 * When clicked, checks the phone number and password held on a ForgetPassViewModel, showing a
 * toast for the first check that fails. If both pass, it sends UpdatePasswordRequest with the
 * phone, password and verification code through ForgetPassSubscriber.
 */
package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.mivatia.league.api.request.UpdatePasswordRequest;
import com.mivatia.league.util.PhoneUtils;
import com.draroro.view.base.BaseActivity;

class ForgetPassClickListener implements View.OnClickListener {
    final ForgetPassViewModel viewModel;

    ForgetPassClickListener(ForgetPassViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        if (!PhoneUtils.isValidPhone(viewModel.phone)) {
            Toast.makeText(viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else if (viewModel.password == null || viewModel.password.length() < 6) {
            Toast.makeText(viewModel.context, "密码最少6位", Toast.LENGTH_SHORT).show();
        } else {
            // The handle is stored on the view model in resetRequest.
            viewModel.resetRequest = UpdatePasswordRequest.create().setParams(viewModel.phone, viewModel.password, viewModel.verifyCode).execute(new ForgetPassSubscriber(this, (BaseActivity) viewModel.context));
        }
    }
}
