package com.mivatia.league.view.circle;

import rx.Subscriber;

import com.mivatia.league.event.CircleResult;

class CircleDetailSubscriber extends Subscriber {
    final CircleDetailActivity activity;

    CircleDetailSubscriber(CircleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the circle on the view model before showing it, then shows the refresh spinner and
     * reloads the page data. Results for another circle (another CirclesId) are ignored.
     */
    public void handleCircleData(CircleResult result) {
        if (!result.value.equals(activity.getViewModel().circle)) {
            return;
        }
        activity.getViewModel().circle = result.value;
        activity.showCircle(result.value);

        activity.recyclerView.setRefreshing(true);
        activity.refreshData();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be a CircleResult, or the cast throws ClassCastException.
        this.handleCircleData((CircleResult) o);
    }
}
