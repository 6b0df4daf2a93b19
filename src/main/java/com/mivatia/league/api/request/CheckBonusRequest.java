/*
 * Sends a token-only request to the market service's bonus action. Call withToken before building,
 * because only withToken creates the params map.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class CheckBonusRequest extends BaseRequest {
    public CheckBonusRequest() {
        action = App.getInstance().getString(R.string.checkbonus);
    }

    public static CheckBonusRequest create() {
        return new CheckBonusRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().postBonusAction(buildParams());
    }

    /**
     * Replaces any earlier params, so the token is read when this runs, not when create() runs.
     */
    public CheckBonusRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }


}
