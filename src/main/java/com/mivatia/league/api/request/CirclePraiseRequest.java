/*
 * Sends a praise for one circle id, together with the current token, through the user service's
 * getCircle call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class CirclePraiseRequest extends BaseRequest {

    public CirclePraiseRequest() {
        action = App.getInstance().getString(R.string.circlespraise);
    }

    public static CirclePraiseRequest newInstance() {
        return new CirclePraiseRequest();
    }

    /**
     * Does the same as newInstance: both return a new request with the action already set.
     */
    public static CirclePraiseRequest create() {
        return newInstance();
    }

    /**
     * The keys sort as circlesid then token, so a call is signed as circlesid=7&token=...&.
     */
    public CirclePraiseRequest withCircleId(long circleId) {
        params = new TreeMap<>();
        params.put("circlesid", circleId);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getCircle(buildParams());
    }
}
