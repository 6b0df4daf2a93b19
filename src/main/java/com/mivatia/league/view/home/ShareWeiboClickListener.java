package com.mivatia.league.view.home;

import android.view.View;

/**
 * 分享到微博
 */
class ShareWeiboClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareWeiboClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWeibo();
    }
}
