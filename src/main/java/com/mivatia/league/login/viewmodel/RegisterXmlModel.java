/*
 * Keeps the bindable state of a registration form and maps view clicks to abstract actions that a
 * subclass supplies. The submit button's enabled flag is recomputed after each text edit and after
 * each tap on the agreement checkbox. The send-code button's label and enabled flag are driven by
 * a countdown timer that subclasses can start.
 */
package com.mivatia.league.login.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.draroro.utils.ViewUtils;
import com.draroro.viewmodel.BaseViewModel;

public abstract class RegisterXmlModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> inviteCode = new ObservableField<>("");
    /**
     * The agreement starts checked, so until the user unchecks it only the three text fields gate
     * submission.
     */
    public ObservableBoolean agreeChecked = new ObservableBoolean(true);
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);

    public ObservableBoolean sendCodeEnabled = new ObservableBoolean(true);
    /**
     * onFinish restores this same label, so the end of the timer returns the button to its initial
     * look.
     */
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");

    public RegisterXmlModel(Context context) {
        super(context);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitEnabled();
        }
    };

    public void updateSubmitEnabled() {
        // The invite code is not checked here, so it may stay empty. With phone, code and password
        // all filled but agreeChecked false, submit stays disabled.
        if (!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(code.get())
                && !TextUtils.isEmpty(password.get()) && agreeChecked.get()) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
    }

    public abstract void sendCode();

    void onSendCodeClick(View view) {
        sendCode();
    }

    public abstract void register();

    void onRegisterClick(View view) {
        register();
    }

    public abstract void openAgreement();

    void onAgreementClick(View view) {
        openAgreement();
    }

    /**
     * Re-reads agreeChecked through updateSubmitEnabled, so a change of the checkbox updates the
     * submit button at once.
     */
    void onAgreeChecked(View view) {
        updateSubmitEnabled();
    }

    public View.OnClickListener getSendCodeListener() {
        return this::onSendCodeClick;
    }

    public View.OnClickListener getAgreementListener() {
        return this::onAgreementClick;
    }

    public View.OnClickListener getRegisterListener() {
        return this::onRegisterClick;
    }

    public View.OnClickListener getCheckListener() {
        return this::onAgreeChecked;
    }

    // Disables the send-code button and shows the remaining time until it finishes
    protected class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on each tick so the button stays disabled for the whole countdown. The
            // label shows the remaining milliseconds as formatted by ViewUtils.
            sendCodeEnabled.set(false);
            sendCodeText.set(ViewUtils.formatCountdown(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            sendCodeEnabled.set(true);
            sendCodeText.set("发送验证码");
        }
    }
}
