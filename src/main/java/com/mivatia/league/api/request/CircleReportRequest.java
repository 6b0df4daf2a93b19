/*
 * Reports one circle by id, together with the current token, through the user service's string
 * call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class CircleReportRequest extends BaseRequest {

    public CircleReportRequest() {
        action = App.getInstance().getString(R.string.circlesreport);
    }

    public static CircleReportRequest create() {
        return new CircleReportRequest();
    }

    /**
     * Replaces params with a new map. Without this call, the request signs and sends only the
     * libra map, which carries no circle id.
     */
    public CircleReportRequest withCircleId(long circleId) {
        params = new TreeMap<>();
        params.put("circlesid", circleId);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .requestString(buildParams());
    }
}
