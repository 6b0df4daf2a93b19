/*
 * When clicked, checks the phone number and verification code held on a BaseVerifyViewModel,
 * showing a toast for the first check that fails. If both pass, it sends UpdateMobileRequest with
 * them, using a ChangeMobileCallback bound to this listener.
 */
package com.mivatia.league.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.UpdateMobileRequest;
import com.mivatia.league.util.PhoneUtils;

class BindPhoneClickListener implements View.OnClickListener {
    final BaseVerifyViewModel viewModel;

    BindPhoneClickListener(BaseVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        if (!PhoneUtils.isValidPhone(viewModel.mobile)) {
            Toast.makeText(viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(viewModel.verifyCode)) {
            Toast.makeText(viewModel.context, "要输入验证码的呢", Toast.LENGTH_SHORT).show();
        } else {
            // The request handle is stored in the view model's verifyRequest. The context must be
            // a BaseActivity, or the cast throws ClassCastException.
            viewModel.verifyRequest = UpdateMobileRequest.create().setParams(viewModel.mobile, viewModel.verifyCode).execute(new ChangeMobileCallback(this, (BaseActivity) viewModel.context));
        }
    }
}
