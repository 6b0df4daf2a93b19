/*
 * Loads the product list through the market service's gold call, sending only the token.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetRobProductRequest extends BaseRequest {

    public GetRobProductRequest() {
        action = App.getInstance().getString(R.string.getrobproduct);
    }

    public static GetRobProductRequest newInstance() {
        return new GetRobProductRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService()
                .getGold(buildParams());
    }

    /**
     * Starts a new map on each call, so calling it again picks up the current token.
     */
    public GetRobProductRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }
}
