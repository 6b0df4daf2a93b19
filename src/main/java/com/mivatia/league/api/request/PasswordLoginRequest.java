/*
 * Logs a user in by username and password through the common service's requestUser; the
 * constructor sets the login action before any params exist.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * Uses the same action and service call as LoginRequest.
 */
public class PasswordLoginRequest extends BaseRequest {
    public PasswordLoginRequest() {
        action = App.getInstance().getString(R.string.login);
    }

    public static PasswordLoginRequest create() {
        return new PasswordLoginRequest();
    }

    /**
     * The password goes in unchanged, and each call replaces the whole map, so no token or earlier
     * keys remain.
     */
    public PasswordLoginRequest setParams(String username, String password) {
        params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().requestUser(buildParams());
    }
}
