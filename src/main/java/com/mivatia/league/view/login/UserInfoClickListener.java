package com.mivatia.league.view.login;

import android.view.View;

/**
 * The four rows of the profile form.
 */
class UserInfoClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.getBinding().imageLayout) {
            activity.getViewModel().openImagePicker();
        } else if (v == activity.getBinding().nickNameLayout) {
            activity.showNameDialog();
        } else if (v == activity.getBinding().genderLayout) {
            activity.showGenderDialog();
        } else {
            activity.getViewModel().openAreaPicker();
        }
    }
}
