/*
 * Handles the reply to toggling praise on the circle shown in CircleDetailViewModel. It copies the
 * new praise state into the shared circle and posts that circle on RxBus so that other lists can
 * update.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 点赞反馈的处理类
 */
class PraiseSubscriber extends LoadingSubscriber {

    final CircleDetailViewModel viewModel;

    PraiseSubscriber(CircleDetailViewModel viewModel, BaseActivity activity) {
        super(activity);
        this.viewModel = viewModel;
    }

    public void onPraiseSuccess(ResponseModel responseModel) {
        super.onNext(responseModel);
        ((BaseActivity) viewModel.context).showToast(responseModel.message);
        // responseModel.object must be a CircleModel. Only HasPraise and PraiseNum are copied from
        // it, and the other fields of the circle stay as they were.
        CircleModel model = (CircleModel) responseModel.object;
        viewModel.circle.HasPraise = model.HasPraise;
        viewModel.circle.PraiseNum = model.PraiseNum;
        // The same circle object held by the detail screen is posted, and CommentEventSubscriber
        // puts it back into any tab that lists it.
        CircleResult event = new CircleResult();
        event.value = viewModel.circle;
        RxBus.getDefault().post(event);
    }

    @Override
    public void onNext(Object o) {
        onPraiseSuccess((ResponseModel) o);
    }
}
