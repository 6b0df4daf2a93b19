/*
 * Holds the pay form for buying a product: product id, count, channel, pay password and the loaded
 * user. requestUserInfo loads the user through PayUserInfoSubscriber. submitPay sends the buy
 * request, which PaySubscriber handles. NamedFlag events are observed between onCreate and
 * onDestroy.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.BuyScareProductRequest;
import com.mivatia.league.api.request.GetUserInfoRequest;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.UserModel;

import rx.Subscriber;
import rx.Subscription;

public class ScarePayViewModel extends BaseViewModel {
    public float amount;
    public float price;
    /**
     * -1 means no channel is chosen; submitPay sends nothing until this changes.
     */
    public int channel = -1;
    private Subscription eventSubscription;
    public String payPassword;
    private BaseRequest payRequest;
    public int count;
    public long productId;
    /**
     * Filled by PayUserInfoSubscriber before it notifies the caller.
     */
    public UserModel user;
    private BaseRequest userInfoRequest;

    public ScarePayViewModel(Context context) {
        super(context);
    }

    public void requestUserInfo(Subscriber notify) {
        this.userInfoRequest = GetUserInfoRequest.create().withToken().execute(new PayUserInfoSubscriber(this, (BaseActivity) this.context, notify));
    }

    public void submitPay() {
        // Example: if channel is still -1, a tap on pay sends no request and shows nothing.
        if (this.channel != -1) {
            this.payRequest = BuyScareProductRequest.create().setParams(this.productId, this.count, this.channel, this.payPassword).execute(new PaySubscriber(this, (BaseActivity) this.context));
        }
    }

    @Override
    public void onCreate() {
        // NamedFlag events show their label and may close the screen; see ScarePayEventSubscriber.
        this.eventSubscription = RxBus.getDefault().observe(NamedFlag.class).subscribe(new ScarePayEventSubscriber(this));
    }

    @Override
    public void onDestroy() {
        // Both requests and the event subscription are released here, and each is null-checked
        // because any of them may never have started.
        if (this.userInfoRequest != null) {
            this.userInfoRequest.cancel();
        }
        if (this.eventSubscription != null) {
            this.eventSubscription.unsubscribe();
        }
        if (this.payRequest != null) {
            this.payRequest.cancel();
        }
    }
}
