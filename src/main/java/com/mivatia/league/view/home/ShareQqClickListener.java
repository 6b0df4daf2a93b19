package com.mivatia.league.view.home;

import android.view.View;

/**
 * 分享到QQ
 */
class ShareQqClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareQqClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareQq();
    }
}
