/*
 * Finishes accepting a friend request. After the loading base class handles the response, the
 * request is marked with Status 2 and redrawn in place in the request list. A UserListResult built
 * from the request is then posted on the event bus.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.UserListResult;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserAddReqquestModel;
import com.mivatia.league.util.LoadingSubscriber;

class ContactAcceptSubscriber extends LoadingSubscriber {
    final UserAddReqquestModel request;
    final ContactAddViewModel viewModel;
    ContactAcceptSubscriber(ContactAddViewModel viewModel, BaseActivity context, UserAddReqquestModel request){
        super(context);
        this.viewModel = viewModel;
        this.request = request;
    }

    public void onAcceptResult(ResponseModel response){
        super.onNext(response);
        request.Status = 2;
        int position = viewModel.adapter.indexOf(request);
        if(position != -1){
            // The request is removed by object and re-added at the saved index, so the updated row
            // keeps its place.
            viewModel.adapter.remove(request);
            viewModel.adapter.add(request, position);
        }
        UserListResult result = new UserListResult();
        result.value = request.toUserDBModel();
        EventBus.getInstance().post(result);
    }

    @Override
    public void onNext(Object o) {
        onAcceptResult((ResponseModel) o);
    }
}
