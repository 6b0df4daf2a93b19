package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * Follows the user, or stops following when already following; the reply holds the user with MyFocus.
 */
public class FocusFriendRequest extends BaseRequest {

    public FocusFriendRequest() {
        action = App.getInstance().getString(R.string.focusfriend);
    }

    public static FocusFriendRequest create() {
        return new FocusFriendRequest();
    }

    public FocusFriendRequest withFriendUserId(long userId) {
        params = new TreeMap<>();
        params.put("userid", userId);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getUser(buildParams());
    }
}
