/*
 * Loads the current user's info from the common service, identified only by the token from
 * withToken; the constructor sets only the action.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetUserInfoRequest extends BaseRequest {
    public GetUserInfoRequest() {
        action = App.getInstance().getString(R.string.getuserinfo);
    }

    public static GetUserInfoRequest create() {
        return new GetUserInfoRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().getUserInfo(buildParams());
    }

    /**
     * Reads the token at this call and puts it into a new map.
     */
    public GetUserInfoRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }
}
