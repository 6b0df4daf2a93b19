/*
 * Click listener that hands a submit tap straight to submitPay on the pay activity's view model.
 */
package com.mivatia.league.view.gold;

import android.view.View;

class PaySubmitListener implements View.OnClickListener {

    final GoldPayActivity activity;

    PaySubmitListener(GoldPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.getViewModel().submitPay();
    }
}
