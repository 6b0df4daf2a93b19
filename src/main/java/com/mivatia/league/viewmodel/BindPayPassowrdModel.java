/*
 * Sets the payment password. submit stops with a toast at the first failed check: empty code, an
 * empty password field, or passwords that differ. When all checks pass it sends
 * SetPayPasswordRequest with the new password and code, and ModifyPasswordSubscriber takes the
 * result. SendCodeTimer counts down in codeText and puts back the original label when it finishes.
 * onCleared cancels both requests.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.draroro.util.KeyboardUtil;
import com.draroro.viewmodel.ViewModelBase;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.SetPayPasswordRequest;

public class BindPayPassowrdModel extends ViewModelBase {
    /**
     * Bound label of the send-code button; SendCodeTimer rewrites it while counting down.
     */
    public ObservableField<String> codeText = new ObservableField<>("发送验证码");

    public String verifyCode;
    public String newPassword;
    public String confirmPassword;

    public String account;

    private BaseRequest bindRequest;
    /**
     * Package-visible and not set in this class; onCleared cancels it if it is set.
     */
    BaseRequest codeRequest;

    public void submit(){
        if(TextUtils.isEmpty(verifyCode)){
            Toast.makeText(context,"验证码不能为空呀",Toast.LENGTH_SHORT).show();
            return;
        }


        // The emptiness checks run before equals, so confirmPassword is never null when equals is
        // called on it.
        if(TextUtils.isEmpty(confirmPassword) || TextUtils.isEmpty(newPassword)){
            Toast.makeText(context,"密码不可为空的呀",Toast.LENGTH_SHORT).show();
            return;
        }

        if(!confirmPassword.equals(newPassword)){
            Toast.makeText(context,"两次输入的密码不一样哟",Toast.LENGTH_SHORT).show();
            return;
        }

        // context must be a BaseActivity for the cast; a later submit replaces bindRequest, so
        // onCleared cancels only the latest request.
        bindRequest = SetPayPasswordRequest.create()
                .setParams(newPassword,verifyCode)
                .execute(new ModifyPasswordSubscriber(this, (BaseActivity) context));
    }

    public BindPayPassowrdModel(Context context) {
        super(context);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if(codeRequest!=null){
            codeRequest.cancel();
        }
        if(bindRequest!=null){
            bindRequest.cancel();
        }
    }

    public View.OnClickListener getSendCodeClick(){
        return new PayCodeClickListener(this);
    }


    /**
     * The caller passes the duration and tick interval; nothing in this class starts the timer.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            codeText.set("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the time left, formatted by KeyboardUtil.formatSeconds.
            codeText.set(KeyboardUtil.formatSeconds(millisUntilFinished));
        }
    }
}
