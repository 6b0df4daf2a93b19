/*
 * Claims a prize for an order. setParams collects the order id, winner type, receiving area id,
 * address and token, and the market service's string call sends them.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class GetPrizeRequest extends BaseRequest {
    public GetPrizeRequest() {
        action= App.getInstance().getString(R.string.getprize);
    }

    public static GetPrizeRequest create() {
        return new GetPrizeRequest();
    }

    public GetPrizeRequest setParams(String orderid, int winnertype,String receiveareaid,String receiveaddress) {
        params = new TreeMap<>();
        params.put("orderid", orderid);
        params.put("winnertype", winnertype);
        // Area id and address are put as passed; nothing here checks them.
        params.put("receiveareaid",receiveareaid);
        params.put("receiveaddress",receiveaddress);
        params.put("token", App.getInstance().getToken());
        return this;
    }

    @Override
    protected Observable buildObservable(){
        return ApiClient.getInstance().getMarketService().requestString(buildParams());
    }
}
