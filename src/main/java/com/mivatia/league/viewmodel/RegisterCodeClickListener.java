/*
 * Handles the register screen's code button. A phone that fails PhoneUtils gets a toast; otherwise
 * GetCodeRequest is sent and RegisterCodeSubscriber handles the reply.
 */
package com.mivatia.league.viewmodel;

import android.view.View;
import android.widget.Toast;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.GetCodeRequest;
import com.mivatia.league.util.PhoneUtils;

class RegisterCodeClickListener implements View.OnClickListener {
    final RegisterViewModel viewModel;

    RegisterCodeClickListener(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneUtils.isValidPhone(this.viewModel.phone)) {
            Toast.makeText(this.viewModel.context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The phone is sent with 1 here, where CodeClickListener sends 4. The request is kept
            // in codeRequest.
            this.viewModel.codeRequest = GetCodeRequest.create().setParams(this.viewModel.phone, 1).execute(new RegisterCodeSubscriber(this, (BaseActivity) this.viewModel.context));
        }
    }
}
