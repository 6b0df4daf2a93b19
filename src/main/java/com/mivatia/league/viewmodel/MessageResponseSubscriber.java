/*
 * Runs the loading subscriber's own onNext for a server reply, then shows the reply's message as a
 * toast, casting the view model's context to BaseActivity.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class MessageResponseSubscriber extends LoadingSubscriber {
    final CircleTabViewModel viewModel;

    MessageResponseSubscriber(CircleTabViewModel viewModel, BaseActivity view) {
        super(view);
        this.viewModel = viewModel;
    }

    public void handleMessage(ResponseModel respModel) {
        // The parent's onNext runs before the toast; respModel must be non-null, since its message
        // is read next.
        super.onNext(respModel);

        ((BaseActivity)viewModel.context).showToast(respModel.message);
    }

    @Override
    public void onNext(Object respModel) {
        this.handleMessage((ResponseModel)respModel);
    }
}
