package com.mivatia.league.view.home;

import android.view.View;

/**
 * 分享到QQ
 */
class ShareFourthClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareFourthClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareQq();
    }
}
