/*
 * Changes the account's mobile number. setParams stores the new number, a code and the token, and
 * the common service's generic post sends them.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class UpdateMobileRequest extends BaseRequest {
    public UpdateMobileRequest() {
        action = App.getInstance().getString(R.string.updatemobile);
    }

    public static UpdateMobileRequest create() {
        return new UpdateMobileRequest();
    }

    /**
     * Each call builds a new map, so only the latest number and code are sent.
     */
    public UpdateMobileRequest setParams(String newmobile,String code) {
        params = new TreeMap<>();
        params.put("newmobile", newmobile);
        params.put("code", code);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }
}
