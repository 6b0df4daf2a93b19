/*
 * Click listener owned by ProfileViewModel that launches SettingActivity; the view model's context
 * is cast to BaseActivity, so it must be one.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.SettingActivity;

class SettingClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    SettingClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        SettingActivity.launch((BaseActivity) viewModel.context);
    }
}
