/*
 * Click listener owned by ProfileViewModel that launches MessageCenterActivity; the view model's
 * context is cast to BaseActivity, so it must be one.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.MessageCenterActivity;

class MessageCenterClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    MessageCenterClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        MessageCenterActivity.launch((BaseActivity) viewModel.context);
    }
}
