/*
 * Sends a spare payment for a user through the market service's pay call. The params carry the
 * price, the payment type and, optionally, the hashed pay password.
 */
package com.mivatia.league.api.request;

import android.text.TextUtils;

import com.draroro.util.PasswordHasher;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.ApiClient;

import java.util.TreeMap;

import rx.Observable;

public class SpareUserRequest extends BaseRequest {

    public SpareUserRequest() {
        action = App.getInstance().getString(R.string.spareuser);
    }

    public static SpareUserRequest newInstance() {
        return new SpareUserRequest();
    }

    public SpareUserRequest withSpare(int payType, float price, String payPassword, String userId) {
        params = new TreeMap<>();
        params.put("userid", userId);
        // The raw password is never sent: only its hash goes out, and only when the password is
        // non-empty.
        if (!TextUtils.isEmpty(payPassword)) {
            params.put("paypass", PasswordHasher.hash(payPassword));
        }
        // The float price is signed in its string form, so 10f appears as spareprice=10.0.
        params.put("spareprice", price);
        params.put("paymenttype", payType);
        params.put("token", App.getInstance().getToken());

        return this;
    }


    @Override
    protected Observable buildObservable() {
        return ApiClient.getInstance().getMarketService().getPay(buildParams());
    }
}
