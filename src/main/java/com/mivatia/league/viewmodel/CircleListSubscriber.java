/*
 * Takes one page of the favourite-circles list for CircleListViewModel. Page 1 replaces the
 * adapter contents and later pages append to them. Errors go to the owner's onLoadError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class CircleListSubscriber extends Subscriber {
    final CircleListViewModel owner;

    CircleListSubscriber(CircleListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        owner.onLoadError(e);
    }

    @Override
    public void onNext(Object o) {
        onListLoaded((ResponseModel)o);
    }

    public void onListLoaded(ResponseModel model){
        // Clearing on page 1 keeps a refresh from stacking a second copy over the old rows.
        if(owner.page==1){
            owner.adapter.clear();
        }

        // A null response or null rows leaves totalCount and the rows unchanged, but refreshing
        // still stops and onLoadFinished still runs.
        if(model!=null&&model.rows!=null){
            owner.totalCount = model.totalcount;
            owner.adapter.addAll(model.rows);
        }

        owner.adapter.notifyDataSetChanged();
        owner.setRefreshing(false);
        owner.onLoadFinished();
    }
}
