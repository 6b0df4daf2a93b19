package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * Circles of the user's friends, one page at a time.
 */
public class FriendCirclesRequest extends BaseRequest {

    public FriendCirclesRequest() {
        action = App.getInstance().getString(R.string.friendcircles);
    }

    public static FriendCirclesRequest create() {
        return new FriendCirclesRequest();
    }

    public FriendCirclesRequest withPageParams(int page, int pageSize) {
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
