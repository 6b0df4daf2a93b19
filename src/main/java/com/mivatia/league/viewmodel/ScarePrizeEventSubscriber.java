/*
 * Closes the prize screen without animation whenever a StringResult event arrives. Completion and
 * errors are ignored.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.StringResult;

import rx.Subscriber;

class ScarePrizeEventSubscriber extends Subscriber<StringResult> {
    final ScarePrizeViewModel viewModel;

    ScarePrizeEventSubscriber(ScarePrizeViewModel scarePrizeViewModel) {
        this.viewModel = scarePrizeViewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(StringResult stringResult) {
        handleOrderEvent(stringResult);
    }

    /**
     * The event's value is never checked, so a result for any order closes the screen.
     */
    public void handleOrderEvent(StringResult stringResult) {
        ((BaseActivity) this.viewModel.context).finishWithoutAnimation();
    }
}
