/*
 * Requests the config from the common service; the request has no parameters of its own.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetConfigRequest extends BaseRequest {

    public GetConfigRequest() {
        action = App.getInstance().getString(R.string.getconfig);
    }

    public static GetConfigRequest newInstance() {
        return new GetConfigRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService()
                .getConfig(buildParams());
    }

    /**
     * sign() replaces this empty map with the libra map, so the call is sent exactly as it would
     * be with null params.
     */
    public GetConfigRequest resetParams() {
        params = new TreeMap<>();
        return this;
    }
}
