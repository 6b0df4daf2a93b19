/*
 * Rx subscriber for a payment on GoldPayActivity: whether the stream emits a value or fails, it
 * asks the activity to refresh its balance view, and completion does nothing.
 */
package com.mivatia.league.view.gold;

import rx.Subscriber;

class PayResultSubscriber extends Subscriber {
    final GoldPayActivity activity;

    PayResultSubscriber(GoldPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.updateBalanceView();
    }

    @Override
    public void onNext(Object object) {
        activity.updateBalanceView();
    }
}
