/*
 * Registers a user and then logs in. setParams stores the username, hashed password, code,
 * referral code and machine code. buildObservable posts them, and RegisterFunc chains a login call
 * whose form buildFormParams builds from the same params.
 */
package com.mivatia.league.api.request;

import android.support.v4.util.ArrayMap;

import com.orhanobut.logger.Logger;
import com.draroro.util.JsonUtils;
import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;

public class RegisterRequest  extends BaseRequest{
    public RegisterRequest() {
        action = App.getInstance().getString(R.string.register);
    }

    public static RegisterRequest create() {
        return new RegisterRequest();
    }

    public RegisterRequest setParams(String username, String password, String code,String referralcode) {
        params = new TreeMap<>();
        params.put("username", username);
        // Only the password is hashed; because buildFormParams serialises these params, the
        // follow-up login sends the same hashed value.
        params.put("password", PasswordHasher.hash(password));
        params.put("code", code);
        params.put("referralcode",referralcode);
        params.put("machinecode",App.getInstance().getMachineCode());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().requestUser(buildParams()).flatMap(new RegisterFunc(this));
    }

    // Form parameters for the login call that follows a successful registration
    protected Map<String, String> buildFormParams() {
        final Map<String, String> formParams = new ArrayMap<>();
        formParams.put("action", App.getInstance().getString(R.string.login));
        // Reset first, so a request without params sends an empty data string instead of a
        // leftover value.
        data = "";
        if (params != null) data = JsonUtils.toJson(params);
        formParams.put("data", data);
        formParams.put("signature", sign());
        formParams.put("device", buildDevice());

        // The logged action is still the register action; only the form's action field says login.
        Logger.i("action=%s,data=%s", action, data);

        return formParams;
    }
}
