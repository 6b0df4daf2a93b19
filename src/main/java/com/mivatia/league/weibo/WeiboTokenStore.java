/*
 * Saves and restores a Weibo OAuth2 access token in a private SharedPreferences file. saveToken
 * writes only the token string, and readToken rebuilds an Oauth2AccessToken by putting that string
 * into a Bundle under the same key and parsing it.
 */
package com.mivatia.league.weibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token in SharedPreferences between shares.
 */
class WeiboTokenStore {
    private static final String PREFERENCES_NAME = "weibo_token";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    static void saveToken(Context context, Oauth2AccessToken token) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk later, so a readToken
        // call right after this one already sees the new token.
        preferences.edit().putString(KEY_ACCESS_TOKEN, token.getToken()).apply();
    }

    /**
     * Returns null when no token has been saved.
     */
    static Oauth2AccessToken readToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (!preferences.contains(KEY_ACCESS_TOKEN)) return null;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACCESS_TOKEN, preferences.getString(KEY_ACCESS_TOKEN, ""));
        return Oauth2AccessToken.parseAccessToken(bundle);
    }
}
