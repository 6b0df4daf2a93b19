/*
 * Click listener owned by ProfileViewModel that launches InviteFriendActivity; the view model's
 * context is cast to BaseActivity, so it must be one.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.InviteFriendActivity;

class InviteFriendClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    InviteFriendClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        InviteFriendActivity.launch((BaseActivity) viewModel.context);
    }
}
