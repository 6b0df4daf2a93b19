package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * Circles of the users the user follows, one page at a time.
 */
public class MyFocusCirclesRequest extends BaseRequest {

    public MyFocusCirclesRequest() {
        action = App.getInstance().getString(R.string.myfocuscircles);
    }

    public static MyFocusCirclesRequest create() {
        return new MyFocusCirclesRequest();
    }

    public MyFocusCirclesRequest withPageParams(int page, int pageSize) {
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
