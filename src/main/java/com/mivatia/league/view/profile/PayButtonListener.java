/*
 * Submits the payment through the pay activity's view model when the pay button is tapped.
 */
package com.mivatia.league.view.profile;

import android.view.View;

class PayButtonListener implements View.OnClickListener {

    private final QSPayActivity activity;

    PayButtonListener(QSPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().submitPay();
    }
}
