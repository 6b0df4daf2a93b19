package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * Circles of all users, one page at a time.
 */
public class EveryCirclesRequest extends BaseRequest {

    public EveryCirclesRequest() {
        action = App.getInstance().getString(R.string.everycircles);
    }

    public static EveryCirclesRequest create() {
        return new EveryCirclesRequest();
    }

    public EveryCirclesRequest withPageParams(int page, int pageSize) {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("currentpage", page);
        params.put("pagesize", pageSize);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getCircleList(buildParams());
    }
}
