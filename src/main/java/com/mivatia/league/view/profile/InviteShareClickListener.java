/*
 * Starts the invite activity's WeChat share when the bound view is tapped.
 */
package com.mivatia.league.view.profile;

import android.view.View;

class InviteShareClickListener implements View.OnClickListener {

    private final InviteFriendActivity activity;

    InviteShareClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareByWechat();
    }
}
