/*
 * Sends a real name and an ID card number with the token through the common service's generic
 * post, under the action set in the constructor.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class UnionRewardDrawRequest  extends BaseRequest {
    public UnionRewardDrawRequest() {
        action = App.getInstance().getString(R.string.unionrearddraw);
    }

    public static UnionRewardDrawRequest create() {
        return new UnionRewardDrawRequest();
    }

    /**
     * Both values are put as given, without checks, into a fresh map that replaces any earlier
     * params.
     */
    public UnionRewardDrawRequest setParams(String realname, String idcard) {
        params = new TreeMap<>();
        params.put("realname", realname);
        params.put("idcard", idcard);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getCommonService().postAction(buildParams());
    }

}
