package com.mivatia.league.viewmodel;

import com.mivatia.league.event.StringResult;

import rx.Subscriber;

/**
 * A claimed or exchanged prize (StringResult) reloads the order list, so the row shows its new
 * prize state.
 */
class ScareOrderEventSubscriber extends Subscriber<StringResult> {
    final ScareOrderViewModel viewModel;

    ScareOrderEventSubscriber(ScareOrderViewModel scareOrderViewModel) {
        this.viewModel = scareOrderViewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(StringResult stringResult) {
        this.viewModel.onRefresh();
    }
}
