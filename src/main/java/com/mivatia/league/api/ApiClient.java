package com.mivatia.league.api;

import com.mivatia.league.api2.AppApi;
import com.mivatia.league.api2.FileApi;
import com.mivatia.league.api2.MarketApi;
import com.mivatia.league.api2.UserApi;

import retrofit2.Retrofit;

public class ApiClient {

    private AppApi commonService;
    private MarketApi userService;
    private UserApi circleService;
    private FileApi payService;

    private static class SingletonHolder {
        private final static ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(0);

        commonService = retrofit.create(AppApi.class);
        userService = retrofit.create(MarketApi.class);
        circleService = retrofit.create(UserApi.class);
        payService = retrofit.create(FileApi.class);
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public AppApi getCommonService() {
        return commonService;
    }

    public UserApi getCircleService() {
        return circleService;
    }

    public MarketApi getUserService() {
        return userService;
    }

    public FileApi getPayService() {
        return payService;
    }
}
