/*
 * Receives pages of comments for CircleDetailViewModel and merges them into its adapter. It then
 * resets the load-more footer and stops the refresh indicator. Errors go to the view model's
 * handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class CommentsSubscriber extends Subscriber {
    final CircleDetailViewModel viewModel;

    CommentsSubscriber(CircleDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleComments(ResponseModel responseModel) {
        // Page 1 replaces the list, and later pages are appended.
        if (viewModel.page == 1) {
            viewModel.adapter.clear();
        }
        // With a null reply or null rows, totalCount keeps its previous value. The footer and
        // refresh state are still reset.
        if (responseModel != null && responseModel.rows != null) {
            viewModel.totalCount = responseModel.totalcount;
            viewModel.adapter.addAll(responseModel.rows);
        }
        viewModel.adapter.notifyDataSetChanged();
        viewModel.setLoadMoreFooter(viewModel.recyclerView.getLoadMoreFooterView(), false);
        viewModel.stopRefresh();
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
        handleComments((ResponseModel) o);
    }
}
