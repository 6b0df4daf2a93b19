/*
 * Asks the user service to add a friend by user id, signed together with the current token, and
 * returns the reply through requestString.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class AddFriendRequest extends BaseRequest {

    public AddFriendRequest() {
        action = App.getInstance().getString(R.string.addfriends);
    }

    public static AddFriendRequest newInstance() {
        return new AddFriendRequest();
    }

    /**
     * Starts a fresh params map, so calling this twice keeps only the last user id.
     */
    public AddFriendRequest withUserId(long userId) {
        params = new TreeMap<>();
        params.put("userid", userId);

        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .requestString(buildParams());
    }
}
