/*
 * Writes GetMyBonusListRequest results into MyBonusListViewModel's adapter. Page 1 clears the
 * adapter, and the rows are passed to setData. The adapter is notified, the refresh spinner
 * stopped and loading finished even for a null or empty response. Errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class MyBonusListSubscriber extends Subscriber {
    final MyBonusListViewModel viewModel;

    MyBonusListSubscriber(MyBonusListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onBonusListLoaded(ResponseModel response) {
        if (viewModel.page == 1) {
            viewModel.adapter.clear();
        }
        if (response != null && response.rows != null) {
            viewModel.totalCount = response.totalcount;
            viewModel.adapter.setData(response.rows);
        }
        viewModel.adapter.notifyDataSetChanged();
        viewModel.setRefreshing(false);
        viewModel.finishLoading();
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
        onBonusListLoaded((ResponseModel) o);
    }
}
