/*
 * Receives the friends list for a type 1 ContactListViewModel. The rows go both to the adapter and
 * into a fresh contacts list, and refreshList then clears the adapter and gives it the sorted
 * contacts. Errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;

import rx.Subscriber;

class FriendListSubscriber extends Subscriber {
    final ContactListViewModel viewModel;

    FriendListSubscriber(ContactListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onListLoaded(ResponseModel response) {
        viewModel.contacts = new ArrayList<>();
        if (viewModel.page == 1) {
            viewModel.contacts.clear();
        }
        if (response != null && response.rows != null) {
            viewModel.totalCount = response.totalcount;
            viewModel.adapter.setData(response.rows);
            viewModel.contacts.addAll(response.rows);
            viewModel.refreshList();
        }
        // finishLoading runs whether or not rows arrived.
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
        onListLoaded((ResponseModel) o);
    }
}
