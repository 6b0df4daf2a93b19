/*
 * Runs 3000 ms after a splash with no login session. A null or empty stored account opens
 * WelcomeActivity; any other account opens LoginActivity. The splash is then finished.
 */
package com.mivatia.league.view.splash;

import android.text.TextUtils;

import com.mivatia.league.App;
import com.mivatia.league.view.login.LoginActivity;
import com.mivatia.league.view.login.WelcomeActivity;

class WelcomeRedirectRunnable implements Runnable {

    final SplashActivity activity;

    WelcomeRedirectRunnable(SplashActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(App.getInstance().getLoginAccount())) {
            WelcomeActivity.start(activity);
        } else {
            LoginActivity.start(activity);
        }
        activity.finishWithoutAnimation();
    }

}
