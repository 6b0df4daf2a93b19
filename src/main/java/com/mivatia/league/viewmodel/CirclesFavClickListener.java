/*
 * Click listener held by ProfileViewModel that opens CirclesfavlstActivity; the view model's
 * context must be a BaseActivity for the cast to succeed.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.CirclesfavlstActivity;

class CirclesFavClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    CirclesFavClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        CirclesfavlstActivity.launch((BaseActivity) viewModel.context);
    }
}
