/*
 * Empty click listener set on a used-up red packet tile, so taps there do nothing.
 */
package com.mivatia.league.view.dividend;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final DividendActivity activity;

    NoopClickListener(DividendActivity dividendActivity) {
        activity = dividendActivity;
    }

    @Override
    public void onClick(View v) {

    }
}
