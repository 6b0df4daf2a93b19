/*
 * Logs in through the common service's requestUser with a username and password;
 * PasswordLoginRequest builds the same call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;
import com.mivatia.league.api.RetrofitFactory;
import com.mivatia.league.api2.AppApi;

import java.util.TreeMap;

import rx.Observable;

public class LoginRequest extends BaseRequest {
    AppApi apiService = RetrofitFactory.createRetrofit(7).create(AppApi.class);

    public LoginRequest() {
        action = App.getInstance().getString(R.string.login);
    }

    public static LoginRequest create() {
        return new LoginRequest();
    }

    /**
     * The password is stored as passed and is not hashed here, whereas RegisterRequest hashes it
     * in its setParams. Each call replaces the whole map.
     */
    public LoginRequest setParams(String username, String password) {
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
