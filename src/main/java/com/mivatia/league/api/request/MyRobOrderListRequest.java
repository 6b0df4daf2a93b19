/*
 * Lists the user's orders of a given type, ten per page, through the market service's getGoldOrder
 * call. BuyRobMoneyProductRequest uses the same call to create an order.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class MyRobOrderListRequest extends BaseRequest {

    public MyRobOrderListRequest() {
        action = App.getInstance().getString(R.string.myroborderlist);
    }

    public static MyRobOrderListRequest newInstance() {
        return new MyRobOrderListRequest();
    }

    /**
     * The keys sort as currentpage, pagesize, token and type, so type is signed last.
     */
    public MyRobOrderListRequest withTypeAndPage(int type, int page) {
        params = new TreeMap<>();
        params.put("type", type);
        params.put("currentpage", page);
        params.put("pagesize", 10);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService()
                .getGoldOrder(buildParams());
    }
}
