package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class EveryCirclesSubscriber extends Subscriber {
    final CircleTabViewModel viewModel;

    EveryCirclesSubscriber(CircleTabViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleResponse(ResponseModel resp) {
        // Page 1 is a fresh load, so the list is emptied before its rows arrive; later pages
        // append to what is shown.
        if (viewModel.page == 1) {
            viewModel.adapter.clear();
        }
        // A null response or null rows keeps the old totalCount and list, but refreshing still
        // stops and the footer is still updated.
        if (resp != null && resp.rows != null) {
            viewModel.totalCount = resp.totalcount;
            viewModel.adapter.addAll(resp.rows);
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
    public void onNext(Object object) {
        this.handleResponse((ResponseModel) object);
    }
}
