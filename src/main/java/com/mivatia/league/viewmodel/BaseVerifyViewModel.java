/*
 * Holds the shared state of a phone verification form: bound flags for the submit and send
 * buttons, the send button's label, and the typed mobile number and code. The factory methods hand
 * out click listeners for sending a code and for submitting, and each listener gets this view
 * model. While CodeCountDownTimer runs, it keeps the send button disabled and shows the remaining
 * time, and when it finishes it restores the initial label. onDestroy cancels whichever of the two
 * requests was started.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.draroro.util.KeyboardUtil;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;

public class BaseVerifyViewModel extends BaseViewModel {
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    public ObservableBoolean sendEnabled = new ObservableBoolean(true);
    public ObservableField<String> sendButtonText = new ObservableField<>("发送验证码");
    public String verifyCode;
    public String mobile;
    public String userMobile;

    BaseRequest sendRequest;
    BaseRequest verifyRequest;

    public BaseVerifyViewModel(Context context) {
        super(context);
        // Mobile is copied from the app's user info once, when the object is built, so later
        // changes there are not seen here.
        userMobile = App.getInstance().getUserInfo().Mobile;
    }

    /**
     * Call after any edit of verifyCode or mobile. Submit stays off until both are non-empty, and
     * null counts as empty.
     */
    public void updateSubmitEnabled() {
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(verifyCode)) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }

    public View.OnClickListener sendCodeClickListener() {
        return new CodeClickListener(this);
    }

    public View.OnClickListener submitClickListener() {
        return new BindPhoneClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either request stays null if its action was never triggered, hence the checks.
        if (sendRequest != null) {
            sendRequest.cancel();
        }
        if (verifyRequest != null) {
            verifyRequest.cancel();
        }
    }

    class CodeCountDownTimer extends CountDownTimer {

        //参数依次为总时长,和计时的时间间隔
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendEnabled.set(true);
            sendButtonText.set("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Send is disabled again on every tick, so the button stays off for as long as the
            // timer runs.
            sendEnabled.set(false);
            String timeString = KeyboardUtil.formatCountdown(millisUntilFinished);
            sendButtonText.set(timeString);
        }
    }
}
