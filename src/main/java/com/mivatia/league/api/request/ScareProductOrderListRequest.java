/*
 * Lists one page of orders for a product through the market service. setParams puts the product
 * id, page, a fixed page size and the token into a fresh map.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class ScareProductOrderListRequest extends BaseRequest {
    public ScareProductOrderListRequest() {
        action = App.getInstance().getString(R.string.getscareproductorderlist);
    }

    public static ScareProductOrderListRequest create() {
        return new ScareProductOrderListRequest();
    }

    public ScareProductOrderListRequest setParams(long productid, int currentPage) {
        params = new TreeMap<>();
        params.put("productid", productid);
        params.put("currentpage", currentPage);
        // The page size is always 10: setParams(42L, 3) sends productid=42, currentpage=3 and
        // pagesize=10.
        params.put("pagesize", 10);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().getScareProductOrderList(buildParams());
    }
}
