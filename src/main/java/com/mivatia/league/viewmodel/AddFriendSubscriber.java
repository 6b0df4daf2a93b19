/*
 * Handles the reply to an add-friend request started by ContactDetailViewModel.addFriend. The
 * loading base class gets the response first, and then the reply's message is shown as a toast.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.util.ToastUtils;

class AddFriendSubscriber extends LoadingSubscriber{
    final ContactDetailViewModel viewModel;

    AddFriendSubscriber(ContactDetailViewModel viewModel, BaseActivity context){
        super(context);
        this.viewModel = viewModel;
    }

    public void onAddResult(ResponseModel response){
        super.onNext(response);
        ToastUtils.showToast(viewModel.context, response.message);
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes every item this subscriber receives is a ResponseModel.
        onAddResult((ResponseModel) o);
    }
}
