package com.mivatia.league.viewmodel;

import com.mivatia.league.event.ValidFlag;

import rx.Subscriber;

/**
 * A circle was posted (ImageSubmitSubscriber posts ValidFlag): the tab reloads its first page so
 * the new circle shows.
 */
class CircleEventSubscriber extends Subscriber {

    final CircleTabViewModel viewModel;

    CircleEventSubscriber(CircleTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onCircleCreated(ValidFlag flag) {
        viewModel.setRefreshing(true);
        viewModel.onRefresh();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        onCircleCreated((ValidFlag) o);
    }
}
