/*
 * Feeds product pages into ScareListViewModel. Page 1 clears the adapter, the reply's rows and
 * total count are appended, and then the list refreshes and the view model is told loading ended.
 * Errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class ScareListSubscriber extends Subscriber<ResponseModel> {
    final ScareListViewModel viewModel;

    ScareListSubscriber(ScareListViewModel scareListViewModel) {
        this.viewModel = scareListViewModel;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.handleError(e);
    }

    @Override
    public void onNext(ResponseModel t) {
        handleScareList(t);
    }

    public void handleScareList(ResponseModel t) {
        // Example: page 1 replaces the list, while page 2 appends to it.
        if (this.viewModel.page == 1) {
            this.viewModel.adapter.clear();
        }
        // A null reply or null rows still refreshes the list and ends loading, and totalCount
        // keeps its old value.
        if (t != null && t.rows != null) {
            this.viewModel.totalCount = t.totalcount;
            this.viewModel.adapter.addAll(t.rows);
        }
        this.viewModel.adapter.notifyDataSetChanged();
        this.viewModel.finishLoading(false);
        this.viewModel.onLoaded();
    }
}
