/*
 * Click listener owned by ProfileViewModel that opens UserDataActivity; the view model's context
 * must be an Activity for the cast.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.mivatia.league.view.profile.UserDataActivity;

class UserDataClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    UserDataClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        UserDataActivity.start((Activity) viewModel.context);
    }
}
