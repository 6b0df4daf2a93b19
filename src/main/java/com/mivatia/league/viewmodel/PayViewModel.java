/*
 * Holds the state of a product purchase screen and sends its two requests. loadUser fetches the
 * user with a tokened GetUserInfoRequest; UserInfoSubscriber stores the user, then signals the
 * caller's subscriber. submitPay sends a BuyRobMoneyProductRequest with productId, count, payType
 * and remark, answered by PayCallback. registerEvents listens for NamedFlag results, and release
 * cancels both requests and the subscription, each only if set.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.BuyRobMoneyProductRequest;
import com.mivatia.league.api.request.GetUserInfoRequest;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.UserModel;
import com.draroro.view.base.BaseActivity;

import rx.Subscriber;
import rx.Subscription;

public class PayViewModel extends BaseViewModel {

    public UserModel user;

    /**
     * -1 means no payment method is chosen, and submitPay sends nothing until it changes;
     * PayCallback treats 2 and 3 specially.
     */
    public int payType = -1;

    public long productId;

    public float price;

    public int count;

    public float totalPrice;

    public String remark;


    private BaseRequest userRequest;

    private BaseRequest payRequest;

    private Subscription eventSubscription;

    public PayViewModel(Context context) {
        super(context);
    }

    public void loadUser(Subscriber subscriber) {
        userRequest = GetUserInfoRequest
                .create()
                .withToken()
                .execute(new UserInfoSubscriber(this, (BaseActivity) context, subscriber));
    }

    public void submitPay() {
        if (payType != -1) {
            // Only productId, count, payType and remark go into the request; price, totalPrice and
            // user are not sent here.
            payRequest = BuyRobMoneyProductRequest
                    .newInstance()
                    .withPurchase(productId, count, payType, remark)
                    .execute(new PayCallback(this, (BaseActivity) context));
        }
    }

    @Override
    public void registerEvents() {
        eventSubscription = EventBus.getInstance().toObservable(NamedFlag.class).subscribe(new PayEventSubscriber(this));
    }

    @Override
    public void release() {
        if (userRequest != null) userRequest.cancel();
        if (eventSubscription != null) eventSubscription.unsubscribe();
        if (payRequest != null) payRequest.cancel();
    }
}
