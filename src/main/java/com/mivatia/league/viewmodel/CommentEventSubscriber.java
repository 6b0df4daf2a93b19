/*
 * Receives CircleResult events from RxBus for a CircleTabViewModel. When an updated circle is
 * already present in that tab's adapter, it puts the circle back at the same position.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.event.CircleResult;

import rx.Subscriber;

class CommentEventSubscriber extends Subscriber {

    final CircleTabViewModel viewModel;

    CommentEventSubscriber(CircleTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onCommentChanged(CircleResult circle) {
        // replace the changed circle in place
        int index = viewModel.adapter.indexOf(circle.value);
        // indexOf returns -1 for a circle that is not in this tab, so the event is ignored.
        // Removing and then inserting at the same index keeps the row's place in the list.
        if (index != -1) {
            viewModel.adapter.removeAt(index);
            viewModel.adapter.insert(circle.value, index);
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
        onCommentChanged((CircleResult) o);
    }
}
