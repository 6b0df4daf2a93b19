/*
 * Handles the reply to publishing a post from ImageGridViewModel. On success it runs
 * LoadingSubscriber's onNext, shows the server message, posts a ValidFlag on RxBus, and closes the
 * screen.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.KeyboardUtil;
import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.ValidFlag;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 提交图文
 */
class ImageSubmitSubscriber extends LoadingSubscriber {

    final ImageGridViewModel viewModel;

    ImageSubmitSubscriber(ImageGridViewModel viewModel, BaseActivity activity) {
        super(activity);
        this.viewModel = viewModel;
    }

    /**
     * 成功提交
     *
     * @param responseModel
     */
    public void onSubmitSuccess(ResponseModel responseModel) {
        super.onNext(responseModel);
        ((BaseActivity) viewModel.context).showToast(responseModel.message);
        // ValidFlag carries no data. CircleTabViewModel subscribes to it through
        // CircleEventSubscriber.
        ValidFlag event = new ValidFlag();
        RxBus.getDefault().post(event);
        ((BaseActivity) viewModel.context).finish();
    }

    @Override
    public void onStart() {
        // Hides the keyboard of the focused view before the base start handling runs.
        KeyboardUtil.hideKeyboard(((BaseActivity) viewModel.context).getCurrentFocus());
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        onSubmitSuccess((ResponseModel) o);
    }
}
