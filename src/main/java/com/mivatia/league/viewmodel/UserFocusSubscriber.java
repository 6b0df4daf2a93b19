package com.mivatia.league.viewmodel;

import com.mivatia.league.event.UserResult;

import rx.Subscriber;

/**
 * Copies focus changes from the bus onto the shown user. user must be non-null.
 */
class UserFocusSubscriber extends Subscriber {
    final UserCircleViewModel viewModel;

    UserFocusSubscriber(UserCircleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onUserFocusChanged(UserResult event) {
        viewModel.user.MyFocus = event.value.MyFocus;
        viewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        onUserFocusChanged((UserResult) o);
    }
}
