/*
 * Handles a CircleDetailViewModel response in the same way as CircleFavoriteSubscriber. onNext
 * casts every item to ResponseModel before the message is toasted.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 评论反馈处理类
 */
class CircleForwardSubscriber extends LoadingSubscriber {

    final CircleDetailViewModel viewModel;

    CircleForwardSubscriber(CircleDetailViewModel viewModel, BaseActivity activity) {
        super(activity);
        // The toast is shown through the view model's context, which must be a BaseActivity for
        // the cast in showMessage.
        this.viewModel = viewModel;
    }

    /**
     * After base handling, the server's message is the only feedback shown.
     */
    public void showMessage(ResponseModel responseModel) {
        super.onNext(responseModel);
        ((BaseActivity) viewModel.context).showToast(responseModel.message);
    }

    @Override
    public void onNext(Object o) {
        showMessage((ResponseModel) o);
    }
}
