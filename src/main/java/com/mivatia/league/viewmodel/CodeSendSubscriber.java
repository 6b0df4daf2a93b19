/*
 * Handles the reply to the code request sent by PayCodeClickListener. On success it shows a toast,
 * starts a 60-second SendCodeTimer on the listener's view model, and posts a SuccessFlag on RxBus.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.KeyboardUtil;
import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.SuccessFlag;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * 提交手机号码
 */
class CodeSendSubscriber extends LoadingSubscriber {

    final PayCodeClickListener listener;

    CodeSendSubscriber(PayCodeClickListener listener, BaseActivity activity) {
        super(activity);
        this.listener = listener;
    }

    /**
     * 成功发送验证码
     *
     * @param responseModel
     */
    public void onCodeSent(ResponseModel responseModel) {
        ((BaseActivity) listener.viewModel.context).showToast("验证码已发送");
        // 60000 ms with a 1000 ms tick makes sixty one-second ticks. The timer is an inner class
        // of the view model and is created through that instance.
        listener.viewModel.new SendCodeTimer(60 * 1000, 1000).start();
        RxBus.getDefault().post(new SuccessFlag());
    }

    @Override
    public void onStart() {
        // Hides the keyboard of the focused view before the base start handling runs.
        KeyboardUtil.hideKeyboard(((BaseActivity) listener.viewModel.context).getCurrentFocus());
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        onCodeSent((ResponseModel) o);
    }
}
