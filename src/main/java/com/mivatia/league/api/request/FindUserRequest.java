/*
 * Looks up a user by mobile number, together with the current token, through the user service's
 * getUserInfo call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class FindUserRequest extends BaseRequest {

    public FindUserRequest() {
        action = App.getInstance().getString(R.string.finduser);
    }

    public static FindUserRequest newInstance() {
        return new FindUserRequest();
    }

    public FindUserRequest withMobile(String mobile) {
        params = new TreeMap<>();
        // sign() drops a null or blank mobile from the signature, but the value stays in the
        // params map.
        params.put("mobile", mobile);

        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getUserInfo(buildParams());
    }
}
