// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.auth.AuthInfo.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    /** Nothing is authorized here, so the app key, redirect URL and scope are not kept. */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
