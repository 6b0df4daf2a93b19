/*
 * Loads the image list through the market service's ad-list call, sending the current token as the
 * only parameter.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetRobMoneyImageRequest extends BaseRequest {

    public GetRobMoneyImageRequest() {
        action = App.getInstance().getString(R.string.getrobmoneyimage);
    }

    public static GetRobMoneyImageRequest newInstance() {
        return new GetRobMoneyImageRequest();
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService()
                .getAdList(buildParams());
    }

    /**
     * Resets params to hold only the token. If this is skipped, the libra map is sent instead.
     */
    public GetRobMoneyImageRequest withToken() {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        return this;
    }
}
