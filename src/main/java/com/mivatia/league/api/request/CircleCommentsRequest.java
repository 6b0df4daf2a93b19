package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * The comments of one circle, ten per page.
 */
public class CircleCommentsRequest extends BaseRequest {

    public CircleCommentsRequest() {
        action = App.getInstance().getString(R.string.circlecomments);
    }

    public static CircleCommentsRequest create() {
        return new CircleCommentsRequest();
    }

    public CircleCommentsRequest withPageParams(long circlesId, int page) {
        params = new TreeMap<>();
        params.put("circlesid", circlesId);
        params.put("token", App.getInstance().getToken());
        params.put("currentpage", page);
        params.put("pagesize", 10);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getCircleComments(buildParams());
    }
}
