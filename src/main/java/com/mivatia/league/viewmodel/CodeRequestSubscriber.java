/*
 * Handles the reply to a verification code request made through CodeClickListener. When the code
 * has been sent, it passes the reply to LoadingSubscriber, shows a toast, starts a countdown on
 * the listener's view model, and posts a SuccessFlag on RxBus.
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
class CodeRequestSubscriber extends LoadingSubscriber {

    final CodeClickListener clickListener;

    CodeRequestSubscriber(CodeClickListener clickListener, BaseActivity activity) {
        super(activity);
        this.clickListener = clickListener;
    }

    /**
     * 成功发送验证码
     *
     * @param responseModel
     */
    public void onCodeSent(ResponseModel responseModel) {
        super.onNext(responseModel);
        ((BaseActivity) clickListener.viewModel.context).showToast("验证码已发送");
        // 60 * 1000 ms in total with a 1000 ms tick gives sixty one-second ticks.
        // CodeCountDownTimer is an inner class, so it is created through the view model instance.
        clickListener.viewModel.new CodeCountDownTimer(60 * 1000, 1000).start();
        RxBus.getDefault().post(new SuccessFlag());
    }

    @Override
    public void onStart() {
        // Hides the keyboard of the focused view before the base start handling runs.
        KeyboardUtil.hideKeyboard(((BaseActivity) clickListener.viewModel.context).getCurrentFocus());
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        onCodeSent((ResponseModel) o);
    }

}
