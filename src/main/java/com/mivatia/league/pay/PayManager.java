/*
 * Starts each payment on a new thread and reports the outcome as a NamedFlag on the app EventBus:
 * value true with the success label, or false with the failure label.
 */
package com.mivatia.league.pay;

import android.app.Activity;
import android.os.Handler;

import com.draroro.util.EventBus;
import com.mivatia.league.event.NamedFlag;

public class PayManager {

    Activity activity;

    /**
     * This Handler is tied to the constructing thread's Looper, so PayManager must be created on a
     * thread that has one, and results are handled on that thread.
     */
    Handler handler = new PayHandler(this);

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    final void onPaySuccess() {
        NamedFlag flag = new NamedFlag();
        flag.value = true;
        flag.label = "支付成功";
        EventBus.getInstance().post(flag);
    }

    final void onPayFailure() {
        NamedFlag flag = new NamedFlag();
        flag.value = false;
        flag.label = "支付失败";
        EventBus.getInstance().post(flag);
    }

    public void pay(String orderInfo) {
        Runnable payRunnable = new PayRunnable(this, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
