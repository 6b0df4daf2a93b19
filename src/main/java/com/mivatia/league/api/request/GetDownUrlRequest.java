/*
 * Asks for the download URL through its own Retrofit, built on the http serverUrl base rather than
 * through ApiClient.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.RetrofitFactory;
import com.mivatia.league.api2.AppApi;

import java.util.TreeMap;

import rx.Observable;

public class GetDownUrlRequest extends BaseRequest {

    /**
     * Field initializers run before the constructor body, so each instance builds its own OkHttp
     * and Retrofit client.
     */
    AppApi api = RetrofitFactory.createDefaultRetrofit().create(AppApi.class);

    public static GetDownUrlRequest newInstance() {
        return new GetDownUrlRequest();
    }

    public GetDownUrlRequest() {
        action = App.getInstance().getString(R.string.getdownurl);
        params = new TreeMap<>();
    }

    @Override
    protected Observable buildObservable() {
        return api.getUserSettings(buildParams());
    }
}
