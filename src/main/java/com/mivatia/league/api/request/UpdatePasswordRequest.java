/*
 * Sets a new password by username and code instead of a token, through the common service's
 * generic post.
 */
package com.mivatia.league.api.request;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class UpdatePasswordRequest extends BaseRequest {
    public UpdatePasswordRequest() {
        action = App.getInstance().getString(R.string.updatepass);
    }

    public static UpdatePasswordRequest create() {
        return new UpdatePasswordRequest();
    }

    public UpdatePasswordRequest setParams(String username,String newpassword, String code) {
        params = new TreeMap<>();
        // Only the new password is hashed, and no token is added, unlike ResetPasswordRequest,
        // which sends the current password and the token.
        params.put("newpassword", PasswordHasher.hash(newpassword));
        params.put("code", code);
        params.put("username",username);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }
}
