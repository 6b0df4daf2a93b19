/*
 * Fetches a page of applying entries through the user service's getUserAddRequests call, sending
 * the token.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class MyApplyingRequest extends BaseRequest {

    public MyApplyingRequest() {
        action = App.getInstance().getString(R.string.myapplying);
    }

    public static MyApplyingRequest newInstance() {
        return new MyApplyingRequest();
    }

    /**
     * The page size is fixed at 1000 as an int. For example, page 1 is signed as
     * currentpage=1&pagesize=1000&token=...&.
     */
    public MyApplyingRequest withPage(int page) {
        params = new TreeMap<>();
        params.put("currentpage", page);
        params.put("pagesize", 1000);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getUserAddRequests(buildParams());
    }
}
