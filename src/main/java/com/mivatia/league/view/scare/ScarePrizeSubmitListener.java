package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Submit button: passes the prize claim to the activity's view model.
 */
class ScarePrizeSubmitListener implements View.OnClickListener {

    final ScarePrizeActivity activity;

    ScarePrizeSubmitListener(ScarePrizeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().submit();
    }
}
