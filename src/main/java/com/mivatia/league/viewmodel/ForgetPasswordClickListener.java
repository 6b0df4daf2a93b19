/*
 * Click listener for the login screen that opens ForgetPasswordActivity from LoginViewModel's
 * context, which must be a BaseActivity for the cast.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.login.ForgetPasswordActivity;

class ForgetPasswordClickListener implements View.OnClickListener {

    final LoginViewModel viewModel;

    ForgetPasswordClickListener(LoginViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        ForgetPasswordActivity.start((BaseActivity) viewModel.context);
    }

}
