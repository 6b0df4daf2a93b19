/*
 * Receives each message page for a ContactViewModel. Page 1 clears the adapter and posts the
 * response object as a CheckMessageResult on the EventBus. Non-null rows are then appended and
 * totalCount updated, the adapter is redrawn and the view model is told loading has finished.
 * Errors go to the view model's onLoadError.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.EventBus;
import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.model.CheckMessageModel;
import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class MessageCallback extends Subscriber {

    final ContactViewModel viewModel;

    MessageCallback(ContactViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    public void onMessagesLoaded(ResponseModel responseModel) {
        // the first page replaces the list and publishes the message check
        if (viewModel.page == 1) {
            viewModel.adapter.clearItems();

            CheckMessageResult checkMessageResult = new CheckMessageResult();
            checkMessageResult.value = (CheckMessageModel) responseModel.object;
            EventBus.getInstance().post(checkMessageResult);
        }
        // The null check guards only the append; the redraw and finish calls below run for every
        // response.
        if (responseModel != null && responseModel.rows != null) {
            viewModel.totalCount = responseModel.totalcount;
            viewModel.adapter.addItems(responseModel.rows);
        }

        viewModel.adapter.notifyDataSetChanged();
        viewModel.setLoading(false);
        viewModel.onLoadFinished();
    }

    // Overrides

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        viewModel.onLoadError(e);
    }

    @Override
    public void onNext(Object obj) {
        onMessagesLoaded((ResponseModel) obj);
    }
}
