/*
 * Sends a tap on the detail screen's praise button to the activity view model's togglePraise, with
 * no state kept in the listener.
 */
package com.mivatia.league.view.circle;

import android.view.View;

class CircleDetailPraiseClickListener implements View.OnClickListener {
    final CircleDetailActivity activity;

    CircleDetailPraiseClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().togglePraise();
    }
}
