/*
 * Token-only request sent through the market service's postBonusAction, the same call
 * CheckBonusRequest uses; only the action set in the constructor differs.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class ForwardRequest extends BaseRequest {
    public ForwardRequest() {
        action = App.getInstance().getString(R.string.forward);
    }

    public static ForwardRequest create() {
        return new ForwardRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().postBonusAction(buildParams());
    }

    /**
     * Must run before building, since it creates the params map holding the current token.
     */
    public ForwardRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }
}
