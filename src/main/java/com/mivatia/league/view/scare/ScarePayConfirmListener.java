package com.mivatia.league.view.scare;

import android.view.View;

/**
 * Sends the confirm click to the pay screen's view model as submitPay.
 */
class ScarePayConfirmListener implements View.OnClickListener {

    final ScarePayActivity activity;

    ScarePayConfirmListener(ScarePayActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().submitPay();
    }
}
