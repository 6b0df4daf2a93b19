package com.mivatia.league.api.request;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class ResetPasswordRequest extends BaseRequest {
    public ResetPasswordRequest() {
        action = App.getInstance().getString(R.string.resetpass);
    }

    public static ResetPasswordRequest create() {
        return new ResetPasswordRequest();
    }

    /**
     * Both the current and the new password go through PasswordHasher.hash; the token is read from
     * App at this call.
     */
    public ResetPasswordRequest setParams(String password,String newpassword ) {
        params = new TreeMap<>();
        params.put("newpassword", PasswordHasher.hash(newpassword));
        params.put("password", PasswordHasher.hash(password));
        params.put("token",App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }
}
