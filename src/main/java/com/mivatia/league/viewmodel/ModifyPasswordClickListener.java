/*
 * Opens the modify password screen when tapped, using the user data view model's context as the
 * launching activity.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.mivatia.league.view.profile.ModifyPasswordActivity;

class ModifyPasswordClickListener implements View.OnClickListener {
    final UserDataViewModel viewModel;

    ModifyPasswordClickListener(UserDataViewModel userDataViewModel) {
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onClick(View v) {
        ModifyPasswordActivity.launch((Activity) this.viewModel.context);
    }
}
