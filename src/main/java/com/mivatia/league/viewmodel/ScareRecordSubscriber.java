/*
 * Feeds pages of purchase records into ScareRecordViewModel. Page 1 clears the adapter, rows and
 * total count are appended, and the list refreshes. Errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class ScareRecordSubscriber extends Subscriber<ResponseModel> {
    final ScareRecordViewModel viewModel;

    ScareRecordSubscriber(ScareRecordViewModel scareRecordViewModel) {
        this.viewModel = scareRecordViewModel;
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
        handleRecords(t);
    }

    public void handleRecords(ResponseModel t) {
        if (this.viewModel.page == 1) {
            this.viewModel.adapter.clear();
        }
        // A null reply or null rows still refreshes the list and ends loading, and totalCount
        // stays unchanged.
        if (t != null && t.rows != null) {
            this.viewModel.totalCount = t.totalcount;
            this.viewModel.adapter.addAll(t.rows);
        }
        this.viewModel.adapter.notifyDataSetChanged();
        // Unlike the list and order subscribers, this one does not call onLoaded after
        // finishLoading.
        this.viewModel.finishLoading(false);
    }
}
