/*
 * Opens the nickname editing screen when the bound view is clicked.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.mivatia.league.view.profile.NickNameModifyActivity;

class NickNameClickListener implements View.OnClickListener {

    final UserDataViewModel viewModel;

    NickNameClickListener(UserDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // viewModel.context must be an Activity for this cast to succeed.
        NickNameModifyActivity.launch((Activity) viewModel.context);
    }
}
