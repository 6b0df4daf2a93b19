package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Right button: asks whether to exchange the prize for gold.
 */
class ScarePrizeExchangeListener implements View.OnClickListener {

    final ScarePrizeActivity activity;

    ScarePrizeExchangeListener(ScarePrizeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().showExchangeDialog();
    }

}
