/*
 * Reacts to NamedFlag events for the pay screen. Each event shows its label as a toast, and a true
 * value also closes the screen without animation. Completion and errors are ignored.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.NamedFlag;

import rx.Subscriber;

class ScarePayEventSubscriber extends Subscriber<NamedFlag> {
    final ScarePayViewModel viewModel;

    ScarePayEventSubscriber(ScarePayViewModel scarePayViewModel) {
        this.viewModel = scarePayViewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(NamedFlag namedFlag) {
        handlePayEvent(namedFlag);
    }

    public void handlePayEvent(NamedFlag namedFlag) {
        ((BaseActivity) this.viewModel.context).showToast(namedFlag.label);
        // A false value leaves the screen open, so only the toast is shown.
        if (namedFlag.value.booleanValue()) {
            ((BaseActivity) this.viewModel.context).finishWithoutAnimation();
        }
    }
}
