/*
 * Opens the multi-image selector from the user data screen when tapped, with the view model's
 * context as the launching activity.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.view.View;

import com.draroro.muti_image_selector.MultiImageSelectorActivity;

class AvatarPickClickListener implements View.OnClickListener {
    final UserDataViewModel viewModel;

    AvatarPickClickListener(UserDataViewModel userDataViewModel) {
        this.viewModel = userDataViewModel;
    }

    @Override
    public void onClick(View v) {
        MultiImageSelectorActivity.start((Activity) this.viewModel.context, true, 1, 0, null);
    }
}
