/*
 * Asks the common service for version info keyed by this app's package name; no token is sent.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetVersionRequest extends BaseRequest {
    public GetVersionRequest() {
        action = App.getInstance().getString(R.string.getversion);
    }

    public static GetVersionRequest create() {
        return new GetVersionRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().getVersion(buildParams());
    }

    /**
     * The value is the running app's Android package name, read when this method is called.
     */
    public GetVersionRequest withPackageName() {
        params = new TreeMap<>();
        params.put("apppack", App.getInstance().getPackageName());
        return this;
    }
}
