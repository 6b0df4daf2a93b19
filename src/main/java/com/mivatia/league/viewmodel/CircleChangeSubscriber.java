/*
 * Listens for circle change events and swaps the changed circle into the list at its current
 * index. If the circle is not in the list, nothing changes.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.event.CircleResult;

import rx.Subscriber;

class CircleChangeSubscriber extends Subscriber {
    final UserCircleViewModel viewModel;

    CircleChangeSubscriber(UserCircleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onCircleChanged(CircleResult event){
        int position = viewModel.adapter.indexOf(event.value);
        if(position != -1){
            viewModel.adapter.remove(position);
            // Removing and then adding at the same index replaces the stale entry in place.
            viewModel.adapter.add(event.value, position);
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
        onCircleChanged((CircleResult) o);
    }
}
