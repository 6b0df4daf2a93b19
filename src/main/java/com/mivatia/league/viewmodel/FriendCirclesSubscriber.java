/*
 * Receives pages from the friends' circles feed of a CircleTabViewModel. It fills the tab's
 * adapter and then clears the refreshing state and updates the footer. Errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class FriendCirclesSubscriber extends Subscriber {

    final CircleTabViewModel viewModel;

    FriendCirclesSubscriber(CircleTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onListLoaded(ResponseModel responseModel) {
        // When page is 1, the old rows are cleared first so a refresh does not duplicate them.
        if (viewModel.page == 1) {
            viewModel.adapter.clear();
        }
        // totalCount is updated only when rows are present. A null reply still stops the refresh
        // indicator.
        if (responseModel != null && responseModel.rows != null) {
            viewModel.totalCount = responseModel.totalcount;
            viewModel.adapter.addAll(responseModel.rows);
        }
        viewModel.adapter.notifyDataSetChanged();
        viewModel.setRefreshing(false);
        viewModel.updateFooter();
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
        onListLoaded((ResponseModel) o);
    }
}
