/*
 * Sends any action with params supplied by the caller through the common service's sendRequest
 * call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GenericRequest extends BaseRequest {


    public static GenericRequest newInstance() {
        return new GenericRequest();
    }

    public GenericRequest withAction(String action) {
        this.action = action;
        return this;
    }

    /**
     * Keeps a reference to the caller's map, not a copy, so changes the caller makes before
     * execute still reach the signature and data.
     */
    public GenericRequest withParams(TreeMap<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService()
                .sendRequest(buildParams());
    }
}
