/*
 * Sets the payment password. setParams adds the token, the hashed pay password and a code, and the
 * common service's generic post sends them.
 */
package com.mivatia.league.api.request;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class SetPayPasswordRequest extends BaseRequest {
    public SetPayPasswordRequest() {
        action = App.getInstance().getString(R.string.setpaypass);
    }

    public static SetPayPasswordRequest create() {
        return new SetPayPasswordRequest();
    }

    public SetPayPasswordRequest setParams(String paypass, String code) {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        // Uses the same PasswordHasher.hash call that BuyScareProductRequest applies to the pay
        // password it sends.
        params.put("paypass", PasswordHasher.hash(paypass));
        params.put("code", code);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }
}
