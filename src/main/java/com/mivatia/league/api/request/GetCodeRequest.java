/*
 * Requests a code for a user through the common service's generic post; unlike most requests here,
 * it adds no token.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetCodeRequest extends BaseRequest {
    public GetCodeRequest() {
        action = App.getInstance().getString(R.string.getcode);
    }

    public static GetCodeRequest create() {
        return new GetCodeRequest();
    }

    /**
     * Both values go in as given: the userId argument under key username, and type as an integer.
     */
    public GetCodeRequest setParams(String userId, int type) {
        params = new TreeMap<>();
        params.put("username", userId);
        params.put("type", type);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }
}
