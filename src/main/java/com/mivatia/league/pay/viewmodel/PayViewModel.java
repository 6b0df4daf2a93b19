/*
 * Drives a payment screen on top of the bindable fields in PayXmlModel, leaving the actual payment
 * call to the subclass's startPay. onCreate shows amount, subscribes to two event bus events and
 * starts a user info request; onBalanceLoaded stores the user and fills the balance label.
 * refreshAmount subtracts that stored balance from amount while balance payment is enabled, and
 * onPayClicked turns the balance, WeChat and Alipay choices into one numeric type code. A visible
 * FooterVisibleEvent either shares `share` or finishes the screen, and a CircleCreatedEvent always
 * finishes it. The context must be an Activity, and a BaseActivity for the share path, since both
 * handlers cast it.
 */
package com.mivatia.league.pay.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import com.draroro.utils.EventBus;
import com.draroro.utils.ToastUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.CircleCreatedEvent;
import com.mivatia.league.event.FooterVisibleEvent;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.ShareModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.UserApi;
import com.mivatia.league.wxapi.WXShareHelper;

import java.util.Locale;

import rx.Subscription;

public abstract class PayViewModel extends PayXmlModel {

    public ApiSubscription shareRequest;
    private ApiSubscription payRequest;
    private Subscription closeSubscription;
    /**
     * Set by onBalanceLoaded; stays null until that response arrives, and refreshAmount then
     * treats the balance as 0.
     */
    private UserModel user;
    private Subscription resultSubscription;

    /**
     * When non-null, a visible FooterVisibleEvent shares this data instead of finishing the
     * screen.
     */
    public ShareModel share;
    /**
     * Total to pay; it has to be set before onCreate, which copies it into payAmountText and
     * amountText.
     */
    public float amount;

    public PayViewModel(Context context) {
        super(context);
    }

    /**
     * Ignores events whose visible flag is false; otherwise the context is cast to BaseActivity
     * for the share helper or for finishing.
     */
    void onPayResult(FooterVisibleEvent event) {
        if (event.visible) {
            WXShareHelper helper = new WXShareHelper((BaseActivity) context);
            if (share != null) {
                helper.share(share.Title, share.Description, share.Icon, share.Link, 0);
            } else {
                ((BaseActivity) context).finish();
            }
        }
    }

    void onPayClosed(CircleCreatedEvent event) {
        ((Activity) context).finish();
    }

    /**
     * The response object is cast to UserModel and kept so refreshAmount can use its Balance.
     * Html.fromHtml(...).toString() keeps only the text, so a balance of 12.5 gives the label
     * "余额支付（12.50元）" and the font colours are dropped. A null user or a zero balance unchecks
     * balance and leaves the plain label.
     */
    void onBalanceLoaded(ResponseModel model) {
        user = (UserModel) model.object;
        if (user != null && user.Balance != 0) {
            balanceChecked.set(true);
            String label = String.format(Locale.getDefault(), "<font color=#333333 size=1>余额支付</font><font color=#9e9e9e size=7>（%.2f元）</font>", user.Balance);
            balanceLabel.set(Html.fromHtml(label).toString());
        } else {
            balanceChecked.set(false);
            balanceLabel.set("余额支付");
        }
    }

    public abstract void startPay(int type);

    public void fetchBalance() {
        // The request is stored so onDestroy can cancel it; on error the label falls back to plain
        // text and the error message is toasted, and completion does nothing.
        payRequest = UserApi.getInstance().getService().getUserInfo(context, this::onBalanceLoaded, throwable -> {
            balanceLabel.set("余额支付");
            ToastUtil.show(context, throwable.getMessage());
        }, () -> {
        });
    }

    @Override
    public void onPayClicked() {
        // Codes: balance alone 0, balance with WeChat 6, balance with Alipay 5, WeChat alone 3,
        // Alipay alone 2. WeChat is tested before Alipay, so it wins if both are checked; the
        // branch follows balanceEnabled, not balanceChecked.
        int type = -1;
        if (balanceEnabled.get()) {
            type = 0;
            if (wechatChecked.get()) {
                type = 6;
            } else if (alipayChecked.get()) {
                type = 5;
            }
        } else if (wechatChecked.get()) {
            type = 3;
        } else if (alipayChecked.get()) {
            type = 2;
        }
        // -1 is reached only when balance is off and neither channel is checked.
        if (type == -1) {
            ToastUtil.show(context, "请选择支付方式");
        } else {
            startPay(type);
        }
    }

    @Override
    public void refreshAmount() {
        if (balanceEnabled.get()) {
            // Example: amount 30 and balance 10 show "20.0"; amount 30 and balance 50 give -20,
            // which is clamped to 0, clears both channels and turns the default choice off because
            // the balance covers everything.
            float tmp = amount - (user == null ? 0 : user.Balance);
            if (tmp < 0) {
                defaultPaySelected.set(false);
                alipayChecked.set(false);
                wechatChecked.set(false);
                tmp = 0;
            } else {
                defaultPaySelected.set(true);
            }
            payAmountText.set(String.valueOf(tmp));
        } else {
            // Without balance the full amount is due, and the password is cleared because only
            // balance payment needs it.
            payAmountText.set(String.valueOf(amount));
            defaultPaySelected.set(true);
            passwordText.set("");
        }
    }

    @Override
    public void onCreate() {

        // Both subscriptions are stored so onDestroy can unsubscribe them; the balance request
        // starts last, after the amount texts are filled.
        resultSubscription = EventBus.getDefault().toObservable(FooterVisibleEvent.class)
                .subscribe(this::onPayResult);
        closeSubscription = EventBus.getDefault().toObservable(CircleCreatedEvent.class).subscribe(this::onPayClosed);
        payAmountText.set(String.valueOf(amount));
        amountText.set(String.valueOf(amount));
        fetchBalance();
    }

    @Override
    public void onDestroy() {
        // Each request field stays null until its call has been made, hence the checks.
        if (shareRequest != null) shareRequest.cancel();
        if (payRequest != null) payRequest.cancel();
        if (payRequest != null) closeSubscription.unsubscribe();
        // Unsubscribing stops later FooterVisibleEvents from reaching a finished screen.
        if (resultSubscription != null) resultSubscription.unsubscribe();
    }



}
