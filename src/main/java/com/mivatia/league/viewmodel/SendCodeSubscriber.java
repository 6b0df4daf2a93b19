package com.mivatia.league.viewmodel;

import com.draroro.util.EventBus;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.SuccessFlag;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class SendCodeSubscriber extends LoadingSubscriber {
    final SendCodeClickListener clickListener;

    SendCodeSubscriber(SendCodeClickListener clickListener, BaseActivity activity) {
        super(activity);
        this.clickListener = clickListener;
    }

    /**
     * The base onNext runs first. SendCodeTimer is an inner class, so it is created on the view model
     * instance: 60000 ms / 1000 ms = 60 ticks.
     */
    public void onCodeSent(ResponseModel response) {
        super.onNext(response);
        ((BaseActivity) clickListener.viewModel.context).showToast("验证码已发送");
        // 60 second countdown with one second ticks
        clickListener.viewModel.new SendCodeTimer(60000, 1000).start();
        // Posted after the timer starts, once per successfully sent code.
        EventBus.getInstance().post(new SuccessFlag());
    }

    @Override
    public void onNext(Object o) {
        onCodeSent((ResponseModel) o);
    }

    @Override
    public void onStart() {
        KeyboardUtil.hideKeyboard(((BaseActivity) clickListener.viewModel.context).getCurrentFocus());
        super.onStart();
    }
}
