/*
 * Handles the code button of a verify screen. A number that fails PhoneUtils gets a toast and no
 * request; a valid one starts GetCodeRequest.
 */
package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.GetCodeRequest;
import com.mivatia.league.util.PhoneUtils;

/**
 * Asks for a code for the value held in mobile, once it passes the phone check.
 */
class CodeClickListener implements View.OnClickListener {
    final BaseVerifyViewModel viewModel;

    CodeClickListener(BaseVerifyViewModel baseVerifyViewModel) {
        this.viewModel = baseVerifyViewModel;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isValidPhone(this.viewModel.mobile)) {
            Toast.makeText(this.viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The request is kept in the view model's sendRequest, and CodeRequestSubscriber gets
            // this listener plus the context as a BaseActivity.
            this.viewModel.sendRequest = GetCodeRequest.create().setParams(this.viewModel.mobile, 4).execute(new CodeRequestSubscriber(this, (BaseActivity) this.viewModel.context));
        }
    }
}
