/*
 * Runs the blocking PayTask.pay call for one order off the constructing thread and posts the
 * result string to the manager's handler as message 1.
 */
package com.mivatia.league.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final PayManager manager;
    final String orderInfo;

    PayRunnable(PayManager manager, String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(manager.activity);
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
