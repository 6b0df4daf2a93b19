/*
 * Sends a tap on the detail screen's comment button to the activity view model's openCommentAdd,
 * with no arguments from the view.
 */
package com.mivatia.league.view.circle;

import android.view.View;

class CircleDetailCommentClickListener implements View.OnClickListener {
    final CircleDetailActivity activity;

    CircleDetailCommentClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getViewModel().openCommentAdd();
    }
}
