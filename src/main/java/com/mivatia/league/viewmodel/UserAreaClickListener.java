/*
 * Opens the area picker in its user-data mode when tapped, with no preset values, using the view
 * model's context as a BaseActivity.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.AreaActivity;

class UserAreaClickListener implements View.OnClickListener {
    final UserDataViewModel viewModel;

    UserAreaClickListener(UserDataViewModel userDataViewModel) {
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onClick(View v) {
        AreaActivity.startForUserData((BaseActivity) this.viewModel.context, null, null);
    }
}
