/*
 * Feeds each emitted reply, cast to ResponseModel, through onForwardResult. The view model's
 * context must be a BaseActivity for the toast cast to succeed.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class UserCircleForwardSubscriber extends LoadingSubscriber {
    final UserCircleViewModel viewModel;
    /**
     * The activity goes to LoadingSubscriber, and the view model is kept so its context is at hand
     * when the reply arrives.
     */
    UserCircleForwardSubscriber(UserCircleViewModel viewModel, BaseActivity context){
        super(context);
        this.viewModel = viewModel;
    }


    public void onForwardResult(ResponseModel response){
        // The LoadingSubscriber base handles the response first. Then the server message is
        // toasted.
        super.onNext(response);
        ((BaseActivity) viewModel.context).showToast(response.message);
    }

    @Override
    public void onNext(Object o) {
        onForwardResult((ResponseModel) o);
    }
}
