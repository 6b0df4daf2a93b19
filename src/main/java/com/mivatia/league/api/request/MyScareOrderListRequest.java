/*
 * Lists one page of the user's orders of a given type, using the same market postScareOrder call
 * that BuyScareProductRequest uses to place orders; only the action string differs.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class MyScareOrderListRequest  extends BaseRequest{
    public MyScareOrderListRequest(){
        action= App.getInstance().getString(R.string.myscareorderlist);
    }

    public static MyScareOrderListRequest create() {
        return new MyScareOrderListRequest();
    }

    public MyScareOrderListRequest setParams(int type, int page) {
        params = new TreeMap<>();
        params.put("type", type);
        params.put("currentpage", page);
        // The page size is fixed: setParams(1, 2) sends type=1, currentpage=2 and pagesize=10
        // along with the token.
        params.put("pagesize", 10);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable(){
        return ApiClient.getInstance().getMarketService().postScareOrder(buildParams());
    }
}
