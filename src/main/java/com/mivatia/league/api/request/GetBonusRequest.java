/*
 * Calls the market service's getBonus with a token-only params map; call withToken first, because
 * the constructor sets only the action.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetBonusRequest extends BaseRequest {
    public GetBonusRequest() {
        action = App.getInstance().getString(R.string.getbonus);
    }

    public static GetBonusRequest create() {
        return new GetBonusRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().getBonus(buildParams());
    }

    /**
     * Each call builds a new map, so any earlier params are dropped.
     */
    public GetBonusRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }


}
