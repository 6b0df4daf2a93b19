/*
 * Asks the common service to check messages for the logged-in user; the only param is the token
 * that withToken puts in.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class CheckMessageRequest extends BaseRequest {
    public CheckMessageRequest() {
        action = App.getInstance().getString(R.string.checkmessage);
    }
    public static CheckMessageRequest create() {
        return new CheckMessageRequest();
    }
    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().checkMessage(buildParams());
    }
    /**
     * Makes a fresh params map on each call, so calling it twice just re-reads the current token.
     */
    public CheckMessageRequest withToken() {
        params = new TreeMap<>();
        params.put("token",App.getInstance().getToken());
        return this;
    }
}
