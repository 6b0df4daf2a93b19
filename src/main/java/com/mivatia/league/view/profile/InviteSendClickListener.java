/*
 * Starts the invite activity's Weibo share when the bound view is tapped.
 */
package com.mivatia.league.view.profile;

import android.view.View;

class InviteSendClickListener implements View.OnClickListener {

    private final InviteFriendActivity activity;

    InviteSendClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareByWeibo();
    }
}
