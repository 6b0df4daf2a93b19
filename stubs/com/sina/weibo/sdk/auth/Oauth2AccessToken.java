// Stand-in for the Sina Weibo SDK (not served by any registry): com.sina.weibo.sdk.auth.Oauth2AccessToken.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
    private String token = "";

    /**
     * Reads the token an authorization answers with (key "access_token"); null without a bundle.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) return null;
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.token = bundle.getString("access_token", "");
        return accessToken;
    }

    public String getToken() {
        return token;
    }
}
