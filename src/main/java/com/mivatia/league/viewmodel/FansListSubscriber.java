/*
 * Receives one page of the list that a type 3 ContactListViewModel loads through GetFocusRequest
 * with type 2. Each response replaces contacts with a fresh list of its rows, and refreshList
 * sorts and shows them.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;

import rx.Subscriber;

class FansListSubscriber extends Subscriber {
    final ContactListViewModel viewModel;

    FansListSubscriber(ContactListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onFansLoaded(ResponseModel response) {
        viewModel.contacts = new ArrayList<>();
        if (viewModel.page == 1) {
            viewModel.contacts.clear();
        }

        if (response != null && response.rows != null) {
            viewModel.totalCount = response.totalcount;
            viewModel.contacts.addAll(response.rows);
            viewModel.refreshList();
        }
        // Errors go to handleError. finishLoading runs whether or not rows arrived, so the loading
        // state also ends on an empty response.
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
        onFansLoaded((ResponseModel) o);
    }

}
