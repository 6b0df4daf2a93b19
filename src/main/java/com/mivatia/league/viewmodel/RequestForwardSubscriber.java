/*
 * Passes each ResponseModel and each error from a generic request on to the consumer given to
 * RequestViewModel.requestApi. Completion is not passed on, so the consumer only sees onNext and
 * onError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class RequestForwardSubscriber extends Subscriber {

    final RequestViewModel viewModel;

    final Subscriber subscriber;

    RequestForwardSubscriber(RequestViewModel viewModel, Subscriber subscriber) {
        this.viewModel = viewModel;
        this.subscriber = subscriber;
    }

    public void forward(ResponseModel responseModel) {
        // Each item is cast to ResponseModel before it is passed on.
        subscriber.onNext(responseModel);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object o) {
        forward((ResponseModel) o);
    }
}
