/*
 * Implements the registration actions: checking the phone, requesting an SMS code, registering and
 * opening the agreement page. Both requests run through an ApiSubscriber bound to the hosting
 * activity, so context must be a BaseActivity. Their subscriptions are kept in fields so that
 * onDestroy can cancel them. A successful registration stores the login and then routes either to
 * profile completion or to the main screen.
 */
package com.mivatia.league.login.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.draroro.utils.DataManager;
import com.draroro.utils.EventBus;
import com.draroro.utils.ViewUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.event.SmsSentEvent;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.SmsApi;
import com.mivatia.league.api.request.UserApi;
import com.mivatia.league.util.ApiSubscriber;
import com.mivatia.league.util.PhoneUtils;
import com.mivatia.league.home.view.MainActivity;
import com.mivatia.league.home.view.WebActivity;
import com.mivatia.league.login.view.UserInfoActivity;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;

public class RegisterViewModel extends RegisterXmlModel {

    private ApiSubscription sendCodeRequest;
    private ApiSubscription registerRequest;

    public RegisterViewModel(Context context) {
        super(context);
    }

    @Override
    public void sendCode() {
        // An invalid number is rejected locally with a toast, and no request is sent.
        if (!PhoneUtils.isMobile(phone.get())) {
            Toast.makeText(context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else {
            sendCodeRequest = SmsApi.getInstance().setParams(phone.get(), 1).subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {

                @Override
                public void onNext(ResponseModel responseModel) {
                    super.onNext(responseModel);
                    ((BaseActivity) context).showToast("验证码已发送");
                    // Starts a 60-second countdown that ticks each second and keeps the send-code
                    // button disabled until it finishes. The SmsSentEvent is posted on the event
                    // bus for other listeners.
                    new SendCodeTimer(60000, 1000).start();
                    EventBus.getInstance().post(new SmsSentEvent());
                }

                @Override
                public void onStart() {
                    // Hides the soft keyboard before the base subscriber's start handling runs.
                    ViewUtils.hideKeyboard(((BaseActivity) context).getCurrentFocus());
                    super.onStart();
                }
            });
        }
    }

    @Override
    public void openAgreement() {
        ConfigModel configModel = App.getInstance().getConfig();
        if (configModel != null && configModel.registerxy != null) {
            // Nothing opens when the config or its registration link is absent.
            WebActivity.start((Activity) context, configModel.registerxy.LinkUrl, "自己人服务协议");
        }
    }

    @Override
    public void register() {
        if (!PhoneUtils.isMobile(phone.get())) {
            Toast.makeText(context, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
        } else if (code.get() == null || code.get().length() < 6) {
            Toast.makeText(context, "密码最少6位", Toast.LENGTH_SHORT).show();
        } else {
            registerRequest = UserApi.getInstance().setParams(phone.get(), code.get(), password.get(), inviteCode.get()).subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {

                @Override
                public void onNext(ResponseModel responseModel) {
                    super.onNext(responseModel);
                    UserModel userModel = (UserModel) responseModel.object;
                    // The phone number is passed as both the first and the second argument to
                    // saveLogin.
                    App.getInstance().saveLogin(phone.get(), phone.get(), userModel);
                    DataManager.getInstance().clear();
                    // A HasCompletion of 0 sends the new user to fill in a profile; any other
                    // value goes straight to the main screen.
                    if (userModel.HasCompletion == 0) {
                        UserInfoActivity.start((Activity) context);
                    } else {
                        MainActivity.start((Activity) context);
                    }
                }

                @Override
                public void onStart() {
                    ViewUtils.hideKeyboard(((BaseActivity) context).getCurrentFocus());
                    super.onStart();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Either request may never have been made, so each is null-checked before unsubscribing.
        if (sendCodeRequest != null) {
            sendCodeRequest.unsubscribe();
        }
        if (registerRequest != null) {
            registerRequest.unsubscribe();
        }
    }
}
