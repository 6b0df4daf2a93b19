/*
 * Saves a remark about another user, identified by user id, through the common service's generic
 * post along with the token.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class UserRemarkRequest  extends BaseRequest{
    public UserRemarkRequest() {
        action = App.getInstance().getString(R.string.userremark);
    }

    public static UserRemarkRequest create() {
        return new UserRemarkRequest();
    }

    /**
     * The map is a TreeMap, so the keys come out sorted as remark, token, userid whatever order
     * they are put in.
     */
    public UserRemarkRequest setParams(String remark,long userId) {
        params = new TreeMap<>();
        params.put("userid", userId);
        params.put("remark", remark);
        params.put("token",App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }

}
