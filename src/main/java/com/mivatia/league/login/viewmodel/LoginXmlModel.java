/*
 * Holds the bindable state of a login screen and turns view events into calls on abstract actions
 * that a subclass implements. The phone field is prefilled from the stored account. The login
 * button's enabled flag is recomputed after every text edit. Click listeners are exposed as
 * getters that forward to the login, register, forgot-password and agreement handlers.
 */
package com.mivatia.league.login.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.App;
import com.mivatia.league.model.UserModel;

public abstract class LoginXmlModel extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableBoolean loginEnabled = new ObservableBoolean(false);
    /**
     * Attach this to both the phone and password inputs. Only afterTextChanged acts, re-evaluating
     * loginEnabled once the edit has been applied.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginEnabled();
        }
    };

    public LoginXmlModel(Context context) {
        super(context);
        // The avatar is loaded only when a stored account exists, so a stored user without an
        // account leaves avatar empty.
        String phoneStr = App.getInstance().getAccount();
        if (!TextUtils.isEmpty(phoneStr)) {
            phone.set(phoneStr);
            UserModel userModel = App.getInstance().getUser();
            if (userModel != null) {
                avatar.set(userModel.UserIcon);
            }
        }
    }

    void onLoginClick(View view) {
        login();
    }

    void onRegisterClick(View view) {
        openRegister();
    }

    void onForgotPasswordClick(View view) {
        openForgotPassword();
    }

    void onAgreementClick(View view) {
        openAgreement();
    }

    protected abstract void login();

    protected abstract void openRegister();

    protected abstract void openForgotPassword();

    protected abstract void openAgreement();

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so a null field also disables
     * login.
     */
    public void updateLoginEnabled() {
        if (!TextUtils.isEmpty(phone.get()) && !TextUtils.isEmpty(password.get())) {
            loginEnabled.set(true);
        } else {
            loginEnabled.set(false);
        }

    }

    /**
     * Each getter returns a new listener that forwards to the package-private click method.
     */
    public View.OnClickListener getLoginListener() {
        return this::onLoginClick;
    }

    public View.OnClickListener getRegisterListener() {
        return this::onRegisterClick;
    }

    public View.OnClickListener getForgotPasswordListener() {
        return this::onForgotPasswordClick;
    }

    public View.OnClickListener getAgreementListener() {
        return this::onAgreementClick;
    }

}
