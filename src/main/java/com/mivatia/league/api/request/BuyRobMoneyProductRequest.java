/*
 * Buys a product with two calls on the same request object. First the order call is sent with the
 * purchase params; then flatMap and BuyRobMoneyFunc send the pay call.
 */
package com.mivatia.league.api.request;

import android.text.TextUtils;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class BuyRobMoneyProductRequest extends BaseRequest {

    public static BuyRobMoneyProductRequest newInstance() {
        return new BuyRobMoneyProductRequest();
    }

    /**
     * Only the PasswordHasher hash of the pay password is sent, and the entry is left out when the
     * password is null or empty.
     */
    public BuyRobMoneyProductRequest withPurchase(long productId, int num, int paymentType, String payPassword) {
        params = new TreeMap<>();
        params.put("productid", productId);
        params.put("num", num);
        params.put("paymenttype", paymentType);
        if (!TextUtils.isEmpty(payPassword)) {
            params.put("paypass", PasswordHasher.hash(payPassword));
        }
        params.put("token", App.getInstance().getToken());
        return this;
    }

    // Creates the order first, then pays it in BuyRobMoneyFunc
    @Override
    protected Observable buildObservable() {
        // The action is set here rather than in a constructor so that every build starts from the
        // order action. This matters because BuyRobMoneyFunc switches it to the pay action.
        action = App.getInstance().getString(R.string.buyrobmoneyproduct);
        return ApiClient.getInstance().getMarketService()
                .getGoldOrder(buildParams())
                .flatMap(new BuyRobMoneyFunc(this));
    }
}
