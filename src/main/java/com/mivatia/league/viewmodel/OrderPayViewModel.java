/*
 * Holds the state of an order payment screen and sends its two requests. loadUser fetches the user
 * with a tokened GetUserInfoRequest; OrderUserSubscriber stores the user, then signals the
 * caller's subscriber. submitPay sends a SpareUserRequest with payType, price, remark and the
 * product ids as JSON, answered by OrderPayCallback. registerEvents listens for NamedFlag results,
 * and release cancels the requests and the subscription.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.util.JsonUtils;
import com.draroro.viewmodel.BaseViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetUserInfoRequest;
import com.mivatia.league.api.request.SpareUserRequest;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.UserModel;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;

public class OrderPayViewModel extends BaseViewModel {

    public UserModel user;

    /**
     * -1 means no payment method is chosen, and submitPay sends nothing until it changes;
     * OrderPayCallback treats 2 and 3 specially.
     */
    public int payType = -1;

    public float price;

    public String remark;

    /**
     * Serialized with JsonUtils into a single string parameter of the pay request.
     */
    public ArrayList<String> productIds;


    private BaseRequest userRequest;

    private BaseRequest payRequest;

    private Subscription eventSubscription;

    public OrderPayViewModel(Context context) {
        super(context);
    }

    public void loadUser(Subscriber subscriber) {
        userRequest = GetUserInfoRequest
                .create()
                .withToken()
                .execute(new OrderUserSubscriber(this, (BaseActivity) context, subscriber));
    }

    public void submitPay() {
        if (payType != -1) {
            payRequest = SpareUserRequest
                    .newInstance()
                    .withSpare(payType, price, remark, JsonUtils.toJson(productIds))
                    .execute(new OrderPayCallback(this, (BaseActivity) context));
        }
    }

    @Override
    public void registerEvents() {
        eventSubscription = EventBus.getInstance().toObservable(NamedFlag.class).subscribe(new OrderEventSubscriber(this));
    }

    @Override
    public void release() {
        if (userRequest != null) userRequest.cancel();
        if (eventSubscription != null) eventSubscription.unsubscribe();
        if (payRequest != null) payRequest.cancel();
    }
}
