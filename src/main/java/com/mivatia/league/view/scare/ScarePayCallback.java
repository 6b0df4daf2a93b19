/*
 * Refreshes the pay screen through updateViews after each emitted item and also after an error.
 * Completion does nothing.
 */
package com.mivatia.league.view.scare;

import rx.Subscriber;

class ScarePayCallback extends Subscriber {

    final ScarePayActivity activity;

    ScarePayCallback(ScarePayActivity a) {
        activity = a;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.updateViews();
    }

    @Override
    public void onNext(Object o) {
        activity.updateViews();
    }

}
