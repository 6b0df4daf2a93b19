/*
 * Handles the automatic login started by SplashActivity. It keeps the splash visible for at least
 * 3000 ms, counted from startTime.
 */
package com.mivatia.league.view.splash;

import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.login.LoginActivity;
import com.mivatia.league.view.login.UserInfoActivity;

import rx.Subscriber;

class LoginInfoSubscriber extends Subscriber {

    final SplashActivity activity;
    final long startTime;

    LoginInfoSubscriber(SplashActivity a, long t) {
        activity = a;
        startTime = t;
    }

    public void handleLoginResult(ResponseModel r) {
        // The user is saved before either navigation path, so the next screen can read it from
        // App.
        UserModel user = (UserModel) r.object;
        App.getInstance().saveUserInfo(user);
        // If the response arrives 1200 ms after startTime, hangTime is 1800 and
        // DelayedHomeRunnable runs 1800 ms later. After 3500 ms hangTime is -500, so the else
        // branch navigates at once.
        final long hangTime = 3000L - (System.currentTimeMillis() - startTime);
        if (hangTime > 0L) {
            activity.handler.postDelayed(new DelayedHomeRunnable(this, user), hangTime);
        } else {
            if (user.HasCompletion == 0) {
                UserInfoActivity.start(activity);
            } else {
                MainActivity.start(activity);
            }
            activity.finishWithoutAnimation();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed login sends the user to LoginActivity with a toast and closes the splash.
        activity.showToast("登录信息已失效，请重新登录");
        LoginActivity.start(activity);
        activity.finishWithoutAnimation();
    }

    @Override
    public void onNext(Object o) {
        handleLoginResult((ResponseModel) o);
    }

}
