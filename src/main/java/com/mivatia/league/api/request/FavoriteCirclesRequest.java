package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

/**
 * Adds a circle to the user's favourites, which circlesfavlst lists.
 */
public class FavoriteCirclesRequest extends BaseRequest {

    public FavoriteCirclesRequest() {
        action = App.getInstance().getString(R.string.favoritecircles);
    }

    public static FavoriteCirclesRequest create() {
        return new FavoriteCirclesRequest();
    }

    public FavoriteCirclesRequest withCirclesId(long circlesId) {
        params = new TreeMap<>();
        params.put("circlesid", circlesId);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getUserService()
                .requestString(buildParams());
    }
}
