package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * A user's detail (object) with one page of that user's circles (rows). The reply is a
 * ContactDetailResponseModel, not a ResponseModel, so it is started with load, not execute.
 */
public class UserCirclesRequest extends BaseRequest {

    public UserCirclesRequest() {
        action = App.getInstance().getString(R.string.usercircles);
    }

    public static UserCirclesRequest create() {
        return new UserCirclesRequest();
    }

    public UserCirclesRequest withPageAndUserId(int page, long userId) {
        params = new TreeMap<>();
        params.put("userid", userId);
        params.put("token", App.getInstance().getToken());
        params.put("currentpage", page);
        params.put("pagesize", 10);
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .getContactDetail(buildParams()).flatMap(new ContactDetailCheckFunc());
    }
}
