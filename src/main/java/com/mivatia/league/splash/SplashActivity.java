/*
 * Runs the launch screen: onCreate initialises the app, starts a config request and asks for five
 * runtime permissions, and once the permission request emits, checkLogin decides where to go. A
 * stored login triggers an auto-login request. On success it stores the user and opens either the
 * user-info page (profile incomplete) or the main page, no sooner than 3000 ms after the request
 * started; on failure it opens the login page. Without a stored login the login page opens after a
 * fixed 3000 ms delay. Delayed navigation runs on the shared handler, which onDestroy clears along
 * with the login subscription.
 */
package com.mivatia.league.splash;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import com.draroro.rxpermissions.RxPermissions;
import com.draroro.util.DataManager;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.home.view.MainActivity;
import com.mivatia.league.login.view.LoginActivity;
import com.mivatia.league.login.view.UserInfoActivity;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.net.request.ApiSubscription;
import com.mivatia.league.net.request.AutoLoginRequest;
import com.mivatia.league.net.request.ConfigRequest;

import rx.Subscriber;

public class SplashActivity extends BaseActivity {

    /*处理自动登录*/
    ApiSubscription loginSubscription;
    /**
     * Config request subscription; its own onNext and onError callbacks unsubscribe it after the
     * first value or an error.
     */
    ApiSubscription configSubscription;
    // Holds the delayed navigation, which onDestroy removes.
    Handler handler = new Handler();

    /**
     * 检测登录信息
     */
    private void checkLogin() {
        // 判断登录信息
        if (App.getInstance().isLogin()) {
            // Start time of the auto-login request, so handleLoginResponse can stretch the splash
            // to 3000 ms from this moment.
            final long loadTime = System.currentTimeMillis();
            // 自动登录
            loginSubscription = AutoLoginRequest.create()
                    .build()
                    .subscribe(response -> handleLoginResponse(loadTime, (ResponseModel) response),
                            this::onLoginError,
                            () -> {
                            });
        } else {
            handler.postDelayed(this::navigateToLogin, 3000);
        }
    }

    /**
     * 获取配置信息
     */
    private void requestConfig() {
        configSubscription = ConfigRequest.create()
                .build()
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        configSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(Object o) {
                        onConfigLoaded((ResponseModel) o);
                    }

                    void onConfigLoaded(ResponseModel responseModel) {
                        // The response payload is cast and stored as the app's config for later
                        // pages to read.
                        App.getInstance().setConfig((ConfigModel) responseModel.object);
                        configSubscription.unsubscribe();
                    }
                });
    }


    // 跳转到登录页面
    void navigateToLogin() {
        LoginActivity.start(SplashActivity.this);
        finishPage();
    }


    /**
     * 处理获取用户信息
     */
    void handleLoginResponse(long loadTime, ResponseModel responseModel) {
        // The payload is cast to the user model and stored on the app before any navigation.
        UserModel loginModel = (UserModel) responseModel.object;
        App.getInstance().setUser(loginModel);
        long elapsedTime = System.currentTimeMillis() - loadTime;
        // Pads the splash to 3000 ms: a response after 1200 ms posts the navigation 1800 ms later,
        // while one after 3000 ms or more makes the same choice at once here.
        if ((3000 - elapsedTime) > 0) {
            handler.postDelayed(() -> navigateAfterLogin(loginModel), 3000 - elapsedTime);
        } else {
            if (loginModel.HasCompletion == 0) {
                // 信息不完整需要补全
                UserInfoActivity.start(this);
            } else {
                // The launch intent's "obj" string extra is passed on to the main page unchanged.
                MainActivity.startWithObject(SplashActivity.this, getIntent().getStringExtra("obj"));
            }
            finishPage();
        }

    }

    /**
     * 处理延迟3秒跳转
     */
    void navigateAfterLogin(UserModel loginModel) {
        // 信息不完整需要补全
        if (loginModel.HasCompletion == 0) {
            UserInfoActivity.start(this);
        } else {
            MainActivity.startWithObject(SplashActivity.this, getIntent().getStringExtra("obj"));
        }
        DataManager.getInstance().finishCurrentActivity();
    }

    /**
     * 处理权限获取之后的结果
     */
    void onPermissionResult(Boolean granted) {
        // The granted flag is not read; checkLogin runs whichever way the permissions went, so
        // login handling starts only after the permission request emits.
        checkLogin();
    }

    /**
     * 登录失败
     */
    void onLoginError(Throwable e) {
        showToast("登录信息已失效，请重新登录");
        LoginActivity.start(SplashActivity.this);
        finishPage();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        App.getInstance().init(this);
        // Config loads in parallel with the permission and login flow, and nothing here waits for
        // it.
        requestConfig();
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(this::onPermissionResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loginSubscription is only set when a stored login existed, hence the null check.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        // Drops pending delayed navigation so a destroyed splash does not open another page.
        handler.removeCallbacksAndMessages(null);
    }
}
