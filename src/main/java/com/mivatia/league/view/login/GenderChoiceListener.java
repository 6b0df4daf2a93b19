package com.mivatia.league.view.login;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    GenderChoiceListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getViewModel().gender = which + 1;
    }
}
