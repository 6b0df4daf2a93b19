/*
 * Starts the invite activity's WeChat Moments share when the bound view is tapped.
 */
package com.mivatia.league.view.profile;

import android.view.View;

class InviteCopyClickListener implements View.OnClickListener {

    private final InviteFriendActivity activity;

    InviteCopyClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareByWechatMoments();
    }
}
