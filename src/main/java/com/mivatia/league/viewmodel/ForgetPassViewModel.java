/*
 * Holds the password-reset screen state: the typed phone, new password and code, plus bound flags
 * and the label for the code button. updateSubmitEnabled must be called after input changes to
 * keep the submit button in step. Click listeners come from getSubmitClick and getSendCodeClick.
 * SendCodeTimer disables the code button and counts down on its label. onCleared cancels both
 * requests.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.draroro.util.KeyboardUtil;
import com.draroro.viewmodel.ViewModelBase;
import com.mivatia.league.api.request.BaseRequest;

public class ForgetPassViewModel extends ViewModelBase {
    /**
     * Starts false because all three inputs start null.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> codeText = new ObservableField<>("发送验证码");

    public String phone;
    public String password;
    public String verifyCode;

    BaseRequest sendCodeRequest;
    BaseRequest resetRequest;

    public ForgetPassViewModel(Context context) {
        super(context);
    }

    public void updateSubmitEnabled(){
        // Example: phone and password filled but the code empty gives false; submit turns on only
        // when all three are non-empty.
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(password)||TextUtils.isEmpty(verifyCode)){
            submitEnabled.set(false);
        }else{
            submitEnabled.set(true);
        }
    }

    public View.OnClickListener getSubmitClick(){
        return new ForgetPassClickListener(this);
    }

    public View.OnClickListener getSendCodeClick(){
        return new SendCodeClickListener(this);
    }


    /**
     * The caller picks the duration and interval; the button is locked from the first tick until
     * onFinish.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            codeButtonEnabled.set(true);
            codeText.set("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick, so nothing can turn it back on while the
            // count runs.
            codeButtonEnabled.set(false);
            codeText.set(KeyboardUtil.formatSeconds(millisUntilFinished));
        }
    }

    @Override
    public void onCleared() {
        if(resetRequest!=null){
            resetRequest.cancel();
        }
        if(sendCodeRequest!=null){
            sendCodeRequest.cancel();
        }
    }
}
