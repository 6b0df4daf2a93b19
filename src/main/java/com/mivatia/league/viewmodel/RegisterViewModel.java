/*
 * Holds registration form state: phone, password, code, an optional invite code, and the terms
 * flag. updateRegisterEnabled turns on the register button only when the three required fields are
 * filled and terms are agreed. SendCodeTimer locks the code button and counts down on its label.
 * openAgreement shows the terms page from the app config. onCleared cancels both requests.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.draroro.util.KeyboardUtil;
import com.draroro.viewmodel.ViewModelBase;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.view.home.WebActivity;

public class RegisterViewModel extends ViewModelBase {
    public ObservableBoolean registerEnabled = new ObservableBoolean(false);
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> codeText = new ObservableField<>("发送验证码");
    /**
     * Starts true and is part of the enable check, so clearing it turns registration off after the
     * next updateRegisterEnabled.
     */
    public boolean agreedToTerms = true;

    public String phone;
    public String password;
    public String verifyCode;
    public String inviteCode;

    BaseRequest codeRequest;
    BaseRequest registerRequest;

    public RegisterViewModel(Context context) {
        super(context);
    }

    public void updateRegisterEnabled(){
        // inviteCode is not checked, so it may stay empty.
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(password)||TextUtils.isEmpty(verifyCode)||!agreedToTerms){
            registerEnabled.set(false);
        }else{
            registerEnabled.set(true);
        }
    }

    public View.OnClickListener getRegisterClick(){
        return new RegisterClickListener(this);
    }

    public View.OnClickListener getSendCodeClick(){
        return new RegisterCodeClickListener(this);
    }

    public void openAgreement(){
        // A missing config or agreement link makes this do nothing.
        ConfigModel cfg = App.getInstance().getConfig();
        if(cfg==null||cfg.registerxy==null){
            return;
        }

        // context must be an Activity for the cast.
        WebActivity.start((Activity)context,cfg.registerxy.LinkUrl,"自己人服务协议");
    }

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
            // The button is disabled on every tick until onFinish turns it back on.
            codeButtonEnabled.set(false);
            codeText.set(KeyboardUtil.formatSeconds(millisUntilFinished));
        }
    }

    @Override
    public void onCleared() {
        if(registerRequest!=null){
            registerRequest.cancel();
        }
        if(codeRequest!=null){
            codeRequest.cancel();
        }
    }
}
