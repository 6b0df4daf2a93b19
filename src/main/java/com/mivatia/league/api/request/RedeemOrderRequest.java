/*
 * Redeems one order by its string id, together with the current token, through the market
 * service's string call.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class RedeemOrderRequest extends BaseRequest {

    public RedeemOrderRequest() {
        action = App.getInstance().getString(R.string.redeemorder);
    }

    public static RedeemOrderRequest newInstance() {
        return new RedeemOrderRequest();
    }

    public RedeemOrderRequest withOrderId(String orderId) {
        params = new TreeMap<>();
        // The id is a String, so sign() trims it and leaves it out when it is null or blank.
        params.put("orderid", orderId);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService()
                .requestString(buildParams());
    }
}
