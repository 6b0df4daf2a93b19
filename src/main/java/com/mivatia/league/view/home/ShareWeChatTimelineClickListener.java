package com.mivatia.league.view.home;

import android.view.View;

/**
 * 分享到微信朋友圈
 */
class ShareWeChatTimelineClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareWeChatTimelineClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWeChatTimeline();
    }
}
