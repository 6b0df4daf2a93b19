/*
 * Handles the GetBonusRequest result for DividendViewModel. After LoadingSubscriber's onNext,
 * response.object goes to the caller's subscriber.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

import rx.Subscriber;

class BonusDrawSubscriber extends LoadingSubscriber {
    final DividendViewModel viewModel;
    final Subscriber subscriber;

    BonusDrawSubscriber(DividendViewModel viewModel, BaseActivity activity, Subscriber subscriber) {
        super(activity);
        this.viewModel = viewModel;
        this.subscriber = subscriber;
    }

    public void onBonusDrawn(ResponseModel response) {
        super.onNext(response);
        // With a null subscriber, the result is handled by LoadingSubscriber alone, and completion
        // and errors are never forwarded.
        if (subscriber != null) {
            subscriber.onNext(response.object);
        }
    }

    @Override
    public void onNext(Object o) {
        onBonusDrawn((ResponseModel) o);
    }
}
