/*
 * Fetches one page of circle favorites through the user service's circle-list call, sending the
 * token and the paging values.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class CircleFavListRequest extends BaseRequest {

    public CircleFavListRequest() {
        action = App.getInstance().getString(R.string.circlesfavlst);
    }

    public static CircleFavListRequest newInstance() {
        return new CircleFavListRequest();
    }

    /**
     * Both paging values are ints. For example, page 1 with size 20 is signed as
     * currentpage=1&pagesize=20&, and the sorted keys put token after them.
     */
    public CircleFavListRequest withPaging(int page, int pageSize) {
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
