/*
 * Takes one page of a user's circles. It stores the returned user on the view model, fills or
 * extends the circle list, and ends the loading and refresh state. Errors go to handleError.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.model.ContactDetailResponseModel;

import rx.Subscriber;

class UserDetailSubscriber extends Subscriber {
    final UserCircleViewModel viewModel;
    UserDetailSubscriber(UserCircleViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void onDetailLoaded(ContactDetailResponseModel response){
        // This runs for every page, so the user is refreshed on each load, not only on page 1.
        if (response != null) viewModel.user = response.object;
        if (viewModel.page == 1) viewModel.adapter.clear();

        if (response != null && response.rows != null){
            viewModel.totalCount = response.totalcount;
            viewModel.adapter.addAll(response.rows);
        }

        viewModel.adapter.notifyDataSetChanged();
        viewModel.setLoading(false);
        viewModel.finishRefresh();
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
        onDetailLoaded((ContactDetailResponseModel) o);
    }
}
