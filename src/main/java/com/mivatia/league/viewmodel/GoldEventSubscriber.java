package com.mivatia.league.viewmodel;

import rx.Subscriber;

/**
 * A pay result (NamedFlag) reloads the gold list, so the places taken by a purchase show.
 */
class GoldEventSubscriber extends Subscriber {
    final GoldViewModel viewModel;

    GoldEventSubscriber(GoldViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        viewModel.refresh();
    }
}
