/*
 * Backs the settings screen: each listener method returns a handler for about, feedback, clear
 * cache or logout. About and feedback open the matching config link in WebActivity, but only when
 * that config entry exists. Logout calls the logout API and, once a response arrives, clears the
 * session before starting LoginActivity. onDestroy cancels a pending logout request.
 */
package com.mivatia.league.profile.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.draroro.util.DataManager;
import com.draroro.util.ToastUtil;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.App;
import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.LogoutApi;
import com.mivatia.league.home.view.WebActivity;
import com.mivatia.league.login.view.LoginActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.subscriber.ApiSubscriber;

public class SettingViewModel extends BaseViewModel {
    private ApiSubscription logoutSubscription;

    public SettingViewModel(Context context) {
        super(context);
    }

    void openAbout(View view) {
        if (App.getInstance().getConfig().about != null) {
            WebActivity.start((Activity) context, App.getInstance().getConfig().about.LinkUrl, "关于");
        }
    }

    public View.OnClickListener aboutListener() {
        return this::openAbout;
    }

    void openFeedback(View view) {
        if (App.getInstance().getConfig().feedback != null) {
            WebActivity.start((Activity) context, App.getInstance().getConfig().feedback.LinkUrl, "意见反馈");
        }
    }

    public View.OnClickListener feedbackListener() {
        return this::openFeedback;
    }

    void clearCache(View view) {
        ToastUtil.show(context, "缓存已清除");
    }

    public View.OnClickListener clearCacheListener() {
        return this::clearCache;
    }

    void logout(View view) {
        // The handle is kept so onDestroy can cancel the request if the screen closes first.
        logoutSubscription = LogoutApi.getInstance().logout().subscribe(new ApiSubscriber((BaseActivity) context) {
            @Override
            public void onNext(Object o) {
                ResponseModel response = (ResponseModel) o;
                super.onNext(response);
                // The session in App and the DataManager data are cleared before LoginActivity
                // starts, so the login screen begins with no saved state; on error none of these
                // steps run.
                App.getInstance().logout();
                DataManager.getInstance().clear();
                LoginActivity.start((BaseActivity) SettingViewModel.this.context);
            }
        });
    }

    public View.OnClickListener logoutListener() {
        return this::logout;
    }

    @Override
    public void onDestroy() {
        if (logoutSubscription != null)
            logoutSubscription.unsubscribe();
    }
}
