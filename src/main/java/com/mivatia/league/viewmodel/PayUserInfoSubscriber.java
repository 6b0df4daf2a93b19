/*
 * Loads the user for the pay screen. The reply's UserModel is stored in ScarePayViewModel.user,
 * and the caller's notify subscriber is then signalled with null. Errors go to the loading base
 * first and then to notify.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

import rx.Subscriber;

class PayUserInfoSubscriber extends LoadingSubscriber {
    final Subscriber notify;
    final ScarePayViewModel viewModel;

    PayUserInfoSubscriber(ScarePayViewModel scarePayViewModel, BaseActivity baseActivity, Subscriber notify) {
        super(baseActivity);
        this.viewModel = scarePayViewModel;
        this.notify = notify;
    }

    public void handleUserInfo(ResponseModel t) {
        super.onNext(t);
        // user is set before notify.onNext, so the caller can read it when notified.
        this.viewModel.user = (UserModel) t.object;
        this.notify.onNext(null);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.notify.onError(e);
    }

    @Override
    public void onNext(Object o) {
        handleUserInfo((ResponseModel) o);
    }
}
