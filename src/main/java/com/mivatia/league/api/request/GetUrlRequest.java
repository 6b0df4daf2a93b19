/*
 * Requests URLs through its own Retrofit on the http serverUrl base, sending the app version name
 * as the only parameter.
 */
package com.mivatia.league.api.request;

import com.draroro.util.KeyboardUtil;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.RetrofitFactory;
import com.mivatia.league.api2.AppApi;

import java.util.TreeMap;

import rx.Observable;

public class GetUrlRequest extends BaseRequest {

    AppApi api = RetrofitFactory.createDefaultRetrofit().create(AppApi.class);

    /**
     * The version is set in the constructor, so no with-method has to be called before execute.
     */
    public GetUrlRequest() {
        action = App.getInstance().getString(R.string.geturl);
        params = new TreeMap<>();
        params.put("version", KeyboardUtil.getVersionName());
    }

    @Override
    protected Observable buildObservable() {
        return api.getUrl(buildParams());
    }
}
