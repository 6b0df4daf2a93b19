package com.mivatia.league.view.home;

import android.view.View;

/**
 * 分享到微信好友
 */
class ShareWeChatClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareWeChatClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareWeChat();
    }
}
