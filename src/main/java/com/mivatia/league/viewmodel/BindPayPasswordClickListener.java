/*
 * Opens the bind pay password screen when tapped, casting the user data view model's context to a
 * BaseActivity to launch it.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.BindPayPassowrdActivity;

class BindPayPasswordClickListener implements View.OnClickListener {
    final UserDataViewModel viewModel;

    BindPayPasswordClickListener(UserDataViewModel userDataViewModel) {
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onClick(View v) {
        BindPayPassowrdActivity.launch((BaseActivity) this.viewModel.context);
    }
}
