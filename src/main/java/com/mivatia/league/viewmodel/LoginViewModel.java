/*
 * Holds login form state. loginEnabled turns on only when both phone and password are non-empty,
 * once updateLoginEnabled has been called after input changes. The login and forgot-password
 * listeners are built around this model. onCleared cancels a pending login request.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;
import com.mivatia.league.api.request.BaseRequest;

public class LoginViewModel extends ViewModelBase {
    /**
     * Starts false because phone and password start null.
     */
    public ObservableBoolean loginEnabled = new ObservableBoolean(false);
    public String phone;
    public String password;

    /**
     * Package-visible and not set in this class; cancelled on clear if set.
     */
    BaseRequest loginRequest;

    public LoginViewModel(Context context) {
        super(context);
    }

    public void updateLoginEnabled(){
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(password)){
            loginEnabled.set(false);
        }else{
            loginEnabled.set(true);
        }
    }

    public View.OnClickListener getLoginClick(){
        return new LoginClickListener(this);
    }

    public View.OnClickListener getForgetClick(){
        return new ForgetPasswordClickListener(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if(loginRequest!=null){
            loginRequest.cancel();
        }
    }
}
