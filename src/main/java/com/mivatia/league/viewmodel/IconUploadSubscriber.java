/*
 * Wraps an icon upload for UserDataViewModel. The reply first goes through LoadingSubscriber's
 * onNext, and then the UserIconModel in its object field is handed to the subscriber supplied by
 * the caller.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserIconModel;
import com.mivatia.league.util.LoadingSubscriber;

import rx.Subscriber;

class IconUploadSubscriber extends LoadingSubscriber {

    final UserDataViewModel viewModel;

    final Subscriber subscriber;

    IconUploadSubscriber(UserDataViewModel viewModel, BaseActivity activity, Subscriber subscriber) {
        super(activity);
        this.viewModel = viewModel;
        this.subscriber = subscriber;
    }

    public void handleResponse(ResponseModel responseModel) {
        super.onNext(responseModel);
        // responseModel.object must hold a UserIconModel for this cast to succeed. The outer
        // subscriber receives only the icon, not the wrapper.
        subscriber.onNext((UserIconModel) responseModel.object);
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseModel) o);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
