/*
 * Finishes rejecting a friend request. After the loading base class handles the response, the same
 * request object is removed from the request list.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserAddReqquestModel;
import com.mivatia.league.util.LoadingSubscriber;

class ContactRejectSubscriber extends LoadingSubscriber {
    final UserAddReqquestModel request;
    final ContactAddViewModel viewModel;

    ContactRejectSubscriber(ContactAddViewModel viewModel, BaseActivity context,UserAddReqquestModel request){
        super(context);
        this.viewModel = viewModel;
        this.request = request;
    }

    public void onRejectResult(ResponseModel response){
        super.onNext(response);
        // Unlike the accept path, nothing is posted on the event bus.
        viewModel.adapter.remove(request);
    }

    @Override
    public void onNext(Object o) {
        onRejectResult((ResponseModel) o);
    }
}
