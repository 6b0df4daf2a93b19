/*
 * Fetches one page of the user's messages, ten per page, through the common service's
 * message-center call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetMyMessageRequest extends BaseRequest {

    public GetMyMessageRequest() {
        action = App.getInstance().getString(R.string.getmymessage);
    }

    public static GetMyMessageRequest newInstance() {
        return new GetMyMessageRequest();
    }

    /**
     * The order of the put calls does not matter, because the TreeMap always signs currentpage,
     * pagesize and then token. Each call starts a new map, so only the last page number is sent.
     */
    public GetMyMessageRequest withPage(int page) {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("currentpage", page);
        params.put("pagesize", 10);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService()
                .getMessageCenter(buildParams());
    }
}
