/*
 * Refreshes the pay activity's balance view after a payment result on both success and error, so
 * the shown balance is reloaded either way; completion does nothing.
 */
package com.mivatia.league.view.profile;

import rx.Subscriber;

class PayResultSubscriber extends Subscriber {

    private final QSPayActivity activity;

    PayResultSubscriber(QSPayActivity activity) {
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
    public void onNext(Object o) {
        activity.updateBalanceView();
    }
}
