/*
 * Builds Retrofit clients that convert bodies with Gson and return RxJava Observables. Each client
 * runs on a new OkHttpClient whose connect timeout is set here.
 */
package com.mivatia.league.api;

import com.orhanobut.logger.Logger;
import com.mivatia.league.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * The base URL is the plain http scheme plus App's serverUrl, with a fixed 15 second connect
     * timeout. GetUrlRequest and GetDownUrlRequest each build their own Retrofit from this method
     * instead of going through ApiClient.
     */
    public static Retrofit createDefaultRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(15L, TimeUnit.SECONDS);

        String getUrl =  String.format("http://%s", App.getInstance().serverUrl);
        Logger.i("getUrl:" + getUrl);
        return new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(getUrl)
                .build();
    }

    /**
     * ApiClient passes 0, which takes the 15 second fallback. The base URL comes from App's
     * getApiUrl and is read again on every call, so later Retrofit instances pick up a changed
     * URL.
     */
    public static Retrofit createRetrofit(int timeoutSecond) {

        // Non-positive values fall back to a 15 second timeout
        int newTimeout = timeoutSecond <= 0 ? 15 : timeoutSecond;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(newTimeout, TimeUnit.SECONDS);

        Logger.i("base url:" + App.getInstance().getApiUrl());
        return new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(App.getInstance().getApiUrl())
                .build();
    }
}
