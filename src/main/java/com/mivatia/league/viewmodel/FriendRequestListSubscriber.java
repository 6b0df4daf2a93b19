/*
 * Fills the friend request list from one page of results and ends the loading and refresh state.
 * Errors go to the view model's handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class FriendRequestListSubscriber extends Subscriber {
    final ContactAddViewModel viewModel;
    FriendRequestListSubscriber(ContactAddViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void onRequestsLoaded(ResponseModel response){
        // Page 1 means a fresh load, so old rows are dropped first; later pages are appended.
        if (viewModel.page == 1) viewModel.adapter.clear();
        if (response != null && response.rows != null){
            viewModel.totalCount = response.totalcount;
            viewModel.adapter.addAll(response.rows);
        }
        // This runs even when the response is null, so loading and refresh still end.
        viewModel.adapter.notifyDataSetChanged();
        viewModel.setLoading(false);
        viewModel.finishRefresh();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        viewModel.handleError(e);
    }

    @Override
    public void onNext(Object o) {
        onRequestsLoaded((ResponseModel) o);
    }
}
