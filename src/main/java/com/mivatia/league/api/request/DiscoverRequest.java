/*
 * Loads discover data from the market service, sending the current token as the only parameter.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class DiscoverRequest extends BaseRequest {

    public DiscoverRequest() {
        action = App.getInstance().getString(R.string.discover);
    }

    public static DiscoverRequest newInstance() {
        return new DiscoverRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService()
                .getDiscover(buildParams());
    }

    /**
     * Without this call, params stays null and sign() sends the libra map instead of the token.
     */
    public DiscoverRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }
}
