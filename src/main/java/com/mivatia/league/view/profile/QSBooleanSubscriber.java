package com.mivatia.league.view.profile;

import com.mivatia.league.event.NamedFlag;

import rx.Subscriber;

class QSBooleanSubscriber extends Subscriber {

    private final QSActivity activity;

    QSBooleanSubscriber(QSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    void handleResult(NamedFlag flag) {
        // Only a true flag closes the activity, without animation. False does nothing.
        if (flag.value.booleanValue()) {
            activity.finishWithoutAnimation();
        }
    }

    @Override
    public void onNext(Object o) {
        handleResult((NamedFlag) o);
    }
}
