/*
 * Loads one page of products from the market service, sending the token, paging fields and a sort
 * selector passed in as ordertype.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class ScareProductRequest extends BaseRequest {
  public ScareProductRequest(){
      action= App.getInstance().getString(R.string.getscareproduct);
  }

    public static ScareProductRequest create() {
        return new ScareProductRequest();
    }

    public ScareProductRequest setParams(int page, int ordertype) {
        params = new TreeMap<>();
        params.put("token", App.getInstance().getToken());
        params.put("currentpage", page);
        params.put("pagesize", 10);
        // The ordertype argument is sent unchanged under key orderby; the page size is fixed at
        // 10.
        params.put("orderby", ordertype);
        return this;
    }

    @Override
    protected Observable buildObservable(){
        return ApiClient.getInstance().getMarketService().getScareProducts(buildParams());
    }
}
