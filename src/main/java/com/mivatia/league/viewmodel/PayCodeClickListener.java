/*
 * Requests a verification code for the account held by BindPayPassowrdModel. It checks the phone
 * number first and then sends a GetCodeRequest, which CodeSendSubscriber answers.
 */
package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.GetCodeRequest;
import com.mivatia.league.util.PhoneUtils;

/**
 * 获取验证码
 */
class PayCodeClickListener implements View.OnClickListener {

    final BindPayPassowrdModel viewModel;

    PayCodeClickListener(BindPayPassowrdModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // An invalid phone number only shows a toast, and no request is sent.
        if (!PhoneUtils.isValidPhone(viewModel.account)) {
            Toast.makeText(viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request handle is stored on the view model rather than here.
        viewModel.codeRequest = GetCodeRequest.create()
                .setParams(viewModel.account, 5)
                .execute(new CodeSendSubscriber(this, (BaseActivity) viewModel.context));
    }
}
