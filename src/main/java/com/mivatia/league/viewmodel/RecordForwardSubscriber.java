/*
 * Passes a ForwardRequest's result straight to the caller's subscriber. onNext forwards
 * response.object, and onCompleted and onError are relayed unchanged. The wrapped subscriber is
 * called without a null check, so it must be non-null.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class RecordForwardSubscriber extends Subscriber {
    final DividendViewModel viewModel;
    final Subscriber subscriber;

    RecordForwardSubscriber(DividendViewModel viewModel, Subscriber subscriber) {
        this.viewModel = viewModel;
        this.subscriber = subscriber;
    }

    public void onRecordForward(ResponseModel response) {
        subscriber.onNext(response.object);
    }

    @Override
    public void onCompleted() {
        subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object o) {
        onRecordForward((ResponseModel) o);
    }
}
