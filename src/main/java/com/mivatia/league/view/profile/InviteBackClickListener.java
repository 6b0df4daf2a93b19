/*
 * Holds the invite activity so that a click can start one of its share actions.
 */
package com.mivatia.league.view.profile;

import android.view.View;

class InviteBackClickListener implements View.OnClickListener {

    private final InviteFriendActivity activity;

    InviteBackClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping this shares the invite to QQ.
        activity.shareByQq();
    }
}
