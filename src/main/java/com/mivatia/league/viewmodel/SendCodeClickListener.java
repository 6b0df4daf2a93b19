package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.GetCodeRequest;
import com.mivatia.league.util.PhoneUtils;

class SendCodeClickListener implements View.OnClickListener {
    final ForgetPassViewModel viewModel;

    SendCodeClickListener(ForgetPassViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only a phone that passes isValidPhone sends a code, with 2 as the second parameter. The
     * handle is kept in sendCodeRequest.
     */
    @Override
    public void onClick(View view) {
        if (!PhoneUtils.isValidPhone(viewModel.phone)) {
            Toast.makeText(viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else {
            viewModel.sendCodeRequest = GetCodeRequest.create().setParams(viewModel.phone, 2).execute(new SendCodeSubscriber(this, (BaseActivity) viewModel.context));
        }
    }
}
