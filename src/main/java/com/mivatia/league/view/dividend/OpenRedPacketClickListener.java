/*
 * Click listener for an available red packet tile: each tap asks the view model to draw a bonus
 * and hands the result to RedPacketSubscriber.
 */
package com.mivatia.league.view.dividend;

import android.view.View;

class OpenRedPacketClickListener implements View.OnClickListener {
    final DividendActivity activity;

    OpenRedPacketClickListener(DividendActivity dividendActivity) {
        activity = dividendActivity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().drawBonus(new RedPacketSubscriber(this));
    }
}
