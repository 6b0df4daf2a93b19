/*
 * Places an order and then pays for it. setParams fills the order fields, and buildObservable
 * posts the order and passes the reply to ScareOrderPayFunc, which reuses this request's params
 * and action for the payment call.
 */
package com.mivatia.league.api.request;

import android.text.TextUtils;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class BuyScareProductRequest  extends BaseRequest{
    public static BuyScareProductRequest create() {
        return new BuyScareProductRequest();
    }

    public BuyScareProductRequest setParams(long productid, int num, int paymenttype, String paypass) {
        params = new TreeMap<>();
        params.put("productid", productid);
        params.put("num", num);
        params.put("paymenttype", paymenttype);
        // A null or empty pay password leaves the key out instead of hashing an empty value.
        if(!TextUtils.isEmpty(paypass)) {
            params.put("paypass", PasswordHasher.hash(paypass));
        }
        params.put("token", App.getInstance().getToken());

        return this;
    }

    @Override
    protected Observable buildObservable(){
        // The action is set here rather than in the constructor because the pay stage overwrites
        // it; each build resets it for the order call.
        action= App.getInstance().getString(R.string.buyscareproduct);
        return ApiClient.getInstance().getMarketService().postScareOrder(buildParams()).flatMap(new ScareOrderPayFunc(this));
    }
}
