package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * The user's invite link (InvitefriendModel.url), shown as a QR code on the invite screen.
 */
public class InviteFriendRequest extends BaseRequest {
    public InviteFriendRequest() {
        action = App.getInstance().getString(R.string.invitefriend);
    }

    public static InviteFriendRequest create() {
        return new InviteFriendRequest();
    }

    public InviteFriendRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().getInviteFriend(buildParams());
    }
}
