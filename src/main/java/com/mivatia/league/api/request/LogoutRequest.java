/*
 * Logs out through the same requestUser call that login uses; the only param sent is the token
 * from withToken.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class LogoutRequest extends BaseRequest{
    public LogoutRequest() {
        action = App.getInstance().getString(R.string.logout);
    }

    public static LogoutRequest create() {
        return new LogoutRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().requestUser(buildParams());
    }

    /**
     * Makes a new map on each call, holding the token read now.
     */
    public LogoutRequest withToken() {
        params = new TreeMap<>();
        params.put("token",App.getInstance().getToken());
        return this;
    }
}
