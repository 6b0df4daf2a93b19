/*
 * Builds one Retrofit instance and creates four service proxies from it, shared through a lazily
 * created singleton. Every request class gets its service here, so the base URL from App is read
 * only once, when getInstance is first called. The connect timeout is the 15 second fallback,
 * because the constructor passes 0.
 */
package com.mivatia.league.api;

import com.mivatia.league.api2.AppApi;
import com.mivatia.league.api2.FileApi;
import com.mivatia.league.api2.MarketApi;
import com.mivatia.league.api2.UserApi;

import retrofit2.Retrofit;

public class ApiClient {

    private AppApi commonService;
    private MarketApi marketService;
    private UserApi userService;
    private FileApi fileService;

    /**
     * The JVM initializes this holder only when INSTANCE is first read, so the client is built
     * once, even if getInstance is first called from several threads at the same time.
     */
    private static class SingletonHolder {
        private final static ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(0);

        commonService = retrofit.create(AppApi.class);
        marketService = retrofit.create(MarketApi.class);
        userService = retrofit.create(UserApi.class);
        fileService = retrofit.create(FileApi.class);
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public AppApi getCommonService() {
        return commonService;
    }

    public UserApi getUserService() {
        return userService;
    }

    public MarketApi getMarketService() {
        return marketService;
    }

    public FileApi getFileService() {
        return fileService;
    }
}
