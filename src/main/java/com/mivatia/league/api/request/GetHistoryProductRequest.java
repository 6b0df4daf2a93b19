/*
 * Fetches one page of past products, ten per page, through the market service's gold-item call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetHistoryProductRequest extends BaseRequest {

    public GetHistoryProductRequest() {
        action = App.getInstance().getString(R.string.gethistoryproduct);
    }

    public static GetHistoryProductRequest newInstance() {
        return new GetHistoryProductRequest();
    }

    /**
     * The page size is fixed at 10 and the caller chooses only the page number. For example, page
     * 3 is signed as currentpage=3&pagesize=10&token=...&.
     */
    public GetHistoryProductRequest withPage(int page) {
        params = new TreeMap<>();
        params.put("currentpage", page);
        params.put("pagesize", 10);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService()
                .getGoldItem(buildParams());
    }
}
