/*
 * Sends the logout request with the user's token when tapped. The request is stored in the
 * settings view model's logoutRequest, and LogoutSubscriber handles the reply.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.LogoutRequest;

class LogoutClickListener implements View.OnClickListener {
    final SettingViewModel viewModel;

    LogoutClickListener(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
    }

    @Override
    public void onClick(View v) {
        this.viewModel.logoutRequest = LogoutRequest.create().withToken().execute(new LogoutSubscriber(this, (BaseActivity) this.viewModel.context));
    }
}
