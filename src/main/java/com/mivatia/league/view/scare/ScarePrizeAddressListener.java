package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Left button: opens the shipping address form for the prize.
 */
class ScarePrizeAddressListener implements View.OnClickListener {

    final ScarePrizeActivity activity;

    ScarePrizeAddressListener(ScarePrizeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().openAddress();
    }
}
