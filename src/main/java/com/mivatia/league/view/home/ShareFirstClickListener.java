package com.mivatia.league.view.home;

import android.view.View;

/**
 * 分享到微博
 */
class ShareFirstClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareFirstClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWeibo();
    }
}
