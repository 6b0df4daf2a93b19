package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Retry button: asks the activity's view model to run again.
 */
class ScarePrizeRetryListener implements View.OnClickListener {

    final ScarePrizeActivity activity;

    ScarePrizeRetryListener(ScarePrizeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().retry();
    }

}
