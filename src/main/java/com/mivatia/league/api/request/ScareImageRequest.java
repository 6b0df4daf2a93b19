/*
 * Fetches the scare image from the market service with only the token; withToken creates the
 * params map, so call it before building.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class ScareImageRequest extends BaseRequest {
    public ScareImageRequest() {
        action = App.getInstance().getString(R.string.getscareimage);
    }

    public static ScareImageRequest create() {
        return new ScareImageRequest();
    }

    @Override
    protected Observable buildObservable(){
        return ApiClient.getInstance().getMarketService().getScareImage(buildParams());
    }

    /**
     * Replaces params with a fresh map, reading the token at this point.
     */
    public ScareImageRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }

}
