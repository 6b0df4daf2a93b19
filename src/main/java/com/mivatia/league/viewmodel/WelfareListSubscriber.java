/*
 * Writes DiscoverRequest results into WelfareViewModel's adapter and also passes the rows to
 * App.saveDiscover. Page 1 clears the adapter first. The adapter is notified and loading finished
 * even when the response or its rows are null, and errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;

import rx.Subscriber;

class WelfareListSubscriber extends Subscriber {
    final WelfareViewModel viewModel;

    WelfareListSubscriber(WelfareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onWelfareLoaded(ResponseModel response) {
        if (viewModel.page == 1) {
            viewModel.adapter.clear();
        }
        if (response != null && response.rows != null) {
            viewModel.totalCount = response.totalcount;
            viewModel.adapter.setData(response.rows);
            // The cast needs rows to be an ArrayList; any other List type throws
            // ClassCastException.
            App.getInstance().saveDiscover((ArrayList) response.rows);
        }
        viewModel.adapter.notifyDataSetChanged();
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
        onWelfareLoaded((ResponseModel) o);
    }
}
