/*
 * Fetches one page of the user's bonus list through the same market getBonusList call as
 * GetBonusListRequest, adding paging fields; its factory is named newInstance, not create.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetMyBonusListRequest extends BaseRequest {
    public GetMyBonusListRequest() {
        action = App.getInstance().getString(R.string.getmybonuslist);
    }

    public static GetMyBonusListRequest newInstance() {
        return new GetMyBonusListRequest();
    }

    public GetMyBonusListRequest setParams(int page) {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("currentpage", page);
        // The page size is fixed: setParams(3) sends currentpage=3 and pagesize=10 along with the
        // token.
        params.put("pagesize", 10);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().getBonusList(buildParams());
    }
}
