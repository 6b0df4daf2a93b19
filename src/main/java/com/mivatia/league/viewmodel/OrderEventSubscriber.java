/*
 * Reacts to NamedFlag events for an OrderPayViewModel. Every event shows its label as a toast. An
 * event whose value is Boolean TRUE also closes the activity without animation. Completion and
 * errors are ignored.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.NamedFlag;

import rx.Subscriber;

class OrderEventSubscriber extends Subscriber {

    final OrderPayViewModel viewModel;

    OrderEventSubscriber(OrderPayViewModel owner) {
        this.viewModel = owner;
    }

    public void handleEvent(NamedFlag namedFlag) {
        ((BaseActivity) viewModel.context).showToast(namedFlag.label);
        if (Boolean.TRUE.equals(namedFlag.value)) {
            ((BaseActivity) viewModel.context).finishWithoutAnimation();
        }

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        handleEvent((NamedFlag) o);
    }
}
