/*
 * Accepts one applying entry by sending the dealapplying action with status 2 through the user
 * service's string call. RejectApplyingRequest uses the same action with status 0.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class AcceptApplyingRequest extends BaseRequest {

    public AcceptApplyingRequest() {
        action = App.getInstance().getString(R.string.dealapplying);
    }

    public static AcceptApplyingRequest newInstance() {
        return new AcceptApplyingRequest();
    }

    /**
     * Replaces any earlier params. If this is never called, sign() sends the one-entry libra map,
     * which carries no id.
     */
    public AcceptApplyingRequest withAcceptId(long id) {
        params = new TreeMap<>();
        params.put("id", id);
        params.put("status", 2);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .requestString(buildParams());
    }
}
