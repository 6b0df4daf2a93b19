/*
 * Fetches the bonus list from the market service with only the token; unlike
 * GetMyBonusListRequest, it sends no page or page size.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetBonusListRequest extends BaseRequest {
    public GetBonusListRequest() {
        action = App.getInstance().getString(R.string.getbonuslist);
    }

    public static GetBonusListRequest create() {
        return new GetBonusListRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().getBonusList(buildParams());
    }

    /**
     * Replaces params with a new map that holds only the token read now.
     */
    public GetBonusListRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }

}
