/*
 * Handles the reply to an add-friend request. onNext casts each item to ResponseModel and passes
 * it to onAddFriendResult, which lets LoadingSubscriber process it first.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.util.ToastUtils;

class UserCircleAddFriendSubscriber extends LoadingSubscriber {
    final UserCircleViewModel viewModel;
    UserCircleAddFriendSubscriber(UserCircleViewModel viewModel, BaseActivity context){
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * No local state, redraw or event changes here. Only the server message is toasted.
     */
    public void onAddFriendResult(ResponseModel response){
        super.onNext(response);
        // ToastUtils takes the view model's context as it is, so that context need not be a
        // BaseActivity.
        ToastUtils.showToast(viewModel.context, response.message);
    }

    @Override
    public void onNext(Object o) {
        onAddFriendResult((ResponseModel) o);
    }
}
