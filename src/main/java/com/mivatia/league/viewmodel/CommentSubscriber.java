/*
 * Handles the reply to submitting a comment from CommentViewModel. On success it shows the server
 * message, raises the local comment count, and posts the circle on RxBus so open lists can update.
 * It then closes the screen.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.KeyboardUtil;
import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 提交评论
 */
class CommentSubscriber extends LoadingSubscriber {

    final CommentViewModel viewModel;

    CommentSubscriber(CommentViewModel viewModel, BaseActivity activity) {
        super(activity);
        this.viewModel = viewModel;
    }

    public void onCommentSuccess(ResponseModel responseModel) {
        ((BaseActivity) viewModel.context).showToast(responseModel.message);

        CircleResult event = new CircleResult();
        // The count is raised locally rather than read from the reply, e.g. Comment 4 becomes 5.
        // The same CircleModel object is then posted as the event value.
        viewModel.circle.Comment = viewModel.circle.Comment + 1;
        event.value = viewModel.circle;
        RxBus.getDefault().post(event);
        ((BaseActivity) viewModel.context).finish();
    }

    @Override
    public void onStart() {
        // This override shows its own loading text and does not call super.onStart.
        KeyboardUtil.hideKeyboard(((BaseActivity) viewModel.context).getCurrentFocus());
        ((BaseActivity) viewModel.context).showLoading("提交中...");
    }

    @Override
    public void onNext(Object o) {
        onCommentSuccess((ResponseModel) o);
    }
}
