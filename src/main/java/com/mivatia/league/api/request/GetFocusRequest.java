/*
 * Loads the focus list of a given type from the user service, then fills each row's sort fields
 * with FocusSortAction through doOnNext.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetFocusRequest extends BaseRequest {

    public GetFocusRequest() {
        action = App.getInstance().getString(R.string.getfocus);
    }

    public static GetFocusRequest newInstance() {
        return new GetFocusRequest();
    }

    public GetFocusRequest withType(int type) {
        params = new TreeMap<>();
        // The paging values are strings here while type is an int. Page 1 with a size of 10000000
        // asks for up to that many rows in a single page.
        params.put("currentpage", "1");
        params.put("pagesize", "10000000");
        params.put("type", type);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getUserDb(buildParams())
                .doOnNext(new FocusSortAction(this));
    }

}
