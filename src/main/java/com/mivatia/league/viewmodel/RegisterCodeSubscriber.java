/*
 * Handles the register code request. The keyboard is hidden when the request starts. On success a
 * toast is shown, the view model's resend countdown starts and a SuccessFlag is posted on the
 * RxBus.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.KeyboardUtil;
import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.SuccessFlag;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class RegisterCodeSubscriber extends LoadingSubscriber {
    final RegisterCodeClickListener clickListener;

    RegisterCodeSubscriber(RegisterCodeClickListener registerCodeClickListener, BaseActivity baseActivity) {
        super(baseActivity);
        this.clickListener = registerCodeClickListener;
    }

    public void handleCodeSent(ResponseModel t) {
        super.onNext(t);
        ((BaseActivity) this.clickListener.viewModel.context).showToast("验证码已发送");
        // The countdown lasts 60000 ms with a 1000 ms tick, so 60 one-second ticks. SendCodeTimer is
        // an inner class of the view model, hence the qualified new.
        this.clickListener.viewModel.new SendCodeTimer(60000L, 1000L).start();
        // SuccessFlag carries no data, so listeners only learn that the code was sent.
        RxBus.getDefault().post(new SuccessFlag());
    }

    @Override
    public void onNext(Object o) {
        handleCodeSent((ResponseModel) o);
    }

    @Override
    public void onStart() {
        // The keyboard is hidden before the base class's start handling runs.
        KeyboardUtil.hide(((BaseActivity) this.clickListener.viewModel.context).getCurrentFocus());
        super.onStart();
    }
}
