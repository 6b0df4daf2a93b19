/*
 * Fills DividendViewModel's adapter with the list that bindEvents requests. Page 1 clears the
 * adapter first, and the adapter is notified even when the response or its rows are null. Errors
 * go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class DividendSubscriber extends Subscriber {
    final DividendViewModel viewModel;

    DividendSubscriber(DividendViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onDividendLoaded(ResponseModel response) {
        if (viewModel.page == 1) {
            viewModel.adapter.clear();
        }
        if (response != null && response.rows != null) {
            viewModel.totalCount = response.totalcount;
            // addAll appends, so when page is above 1 the new rows follow those already in the
            // adapter.
            viewModel.adapter.addAll(response.rows);
        }
        viewModel.adapter.notifyDataSetChanged();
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
        onDividendLoaded((ResponseModel) o);
    }
}
