package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Right button: asks whether to exchange the prize for gold.
 */
class ScarePrizeRetryListener implements View.OnClickListener {

    final ScarePrizeActivity activity;

    ScarePrizeRetryListener(ScarePrizeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().showExchangeDialog();
    }

}
