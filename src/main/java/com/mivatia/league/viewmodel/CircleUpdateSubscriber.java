/*
 * Applies CircleResult events to CircleListViewModel's adapter. Errors and completion are ignored.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.event.CircleResult;

import rx.Subscriber;

class CircleUpdateSubscriber extends Subscriber{
    final CircleListViewModel owner;

    CircleUpdateSubscriber(CircleListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        onCircleChanged((CircleResult)o);
    }

    public void onCircleChanged(CircleResult event){
        // A circle not in this list gives -1 and the event is dropped.
        int index = owner.adapter.indexOf(event.value);
        if(index!=-1){
            // Removing and then adding at the same index puts the event's object in place while
            // keeping its position.
            owner.adapter.remove(index);
            owner.adapter.add(event.value,index);
        }
    }
}
