/*
 * Loads the friend list from the user service, then fills each row's sort letter through
 * FriendSortAction before the reply is delivered.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetMyFriendRequest extends BaseRequest {

    public GetMyFriendRequest() {
        action = App.getInstance().getString(R.string.getmyfriend);
    }

    public static GetMyFriendRequest newInstance() {
        return new GetMyFriendRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getUserDb(buildParams())
                .doOnNext(new FriendSortAction(this));
    }

    /**
     * Sets page 1, a page size of 10000000 (both as strings) and the token, replacing any earlier
     * params. Without this call, the libra map is sent instead.
     */
    public GetMyFriendRequest resetParams() {
        params = new TreeMap<>();
        params.put("currentpage", "1");
        params.put("pagesize", "10000000");
        params.put("token", App.getInstance().getToken());
        return this;
    }
}
