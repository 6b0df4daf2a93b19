/*
 * Loads the user for an OrderPayViewModel and relays the outcome to a caller-supplied subscriber.
 * On success it stores the user on the view model and then calls onNext(null). Errors run the base
 * handling before being forwarded.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

import rx.Subscriber;

class OrderUserSubscriber extends LoadingSubscriber {

    final OrderPayViewModel viewModel;
    final Subscriber subscriber;

    OrderUserSubscriber(OrderPayViewModel owner, BaseActivity view, Subscriber subscriber) {
        super(view);
        this.viewModel = owner;
        this.subscriber = subscriber;
    }

    // --Public methods
    public void onUserLoaded(ResponseModel responseModel) {
        super.onNext(responseModel);
        viewModel.user = (UserModel) responseModel.object;
        // The caller receives null rather than the user and reads viewModel.user instead, which is
        // set just before.
        subscriber.onNext(null);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.subscriber.onError(e);
    }


    // Overrides
    @Override
    public void onNext(Object obj) {
        onUserLoaded((ResponseModel) obj);
    }

}
