/*
 * Receives the Weibo SDK's authorization outcome during a share. A completed authorization stores
 * the parsed access token for later shares, an error toasts a failed share and closes the share
 * activity, and a cancel only toasts.
 */
package com.mivatia.league.weibo;

import android.os.Bundle;
import android.widget.Toast;

import com.mivatia.league.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    final WeiboShareActivity activity;

    WeiboAuthCallback(WeiboShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onComplete(Bundle values) {
        // save the token locally
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // WeiboShareActivity.shareToWeibo reads this token back with readToken on the next share,
        // so a saved token spares the user another authorization.
        WeiboTokenStore.saveToken(activity, accessToken);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Errors are logged, shown as a failed share, and close the share screen.
        e.printStackTrace();
        Toast.makeText(activity, R.string.toast_share_fail, Toast.LENGTH_SHORT).show();
        activity.finishWithoutAnimation();
    }
    @Override
    public void onCancel() {
        // Unlike an error, a cancel leaves the share activity open, and its toast is long rather
        // than short.
        Toast.makeText(activity, R.string.toast_share_cancel, Toast.LENGTH_LONG).show();
    }
}
