/*
 * Runs the splash: it starts the URL and config fetches, then either logs in with stored details
 * or waits 3000 ms before redirecting. The subscriber and runnable classes read this activity's
 * request fields and handler. Navigation and finishing happen in them, not here.
 */
package com.mivatia.league.view.splash;

import android.os.Bundle;
import android.os.Handler;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetConfigRequest;
import com.mivatia.league.api.request.GetUrlRequest;
import com.mivatia.league.api.request.LoginRequest;

public class SplashActivity extends BaseActivity {

    GetUrlRequest urlRequest;
    BaseRequest configRequest;
    BaseRequest loginRequest;
    // Holds the delayed navigation, which onDestroy removes.
    Handler handler = new Handler();

    /**
     * Kept in configRequest so ConfigSubscriber can cancel it once it answers.
     */
    private void loadConfig() {
        configRequest = GetConfigRequest.newInstance()
                .resetParams()
                .execute(new ConfigSubscriber(this));
    }

    private void loadUrl() {
        // Kept in urlRequest so UrlSubscriber can cancel it after a result or error.
        urlRequest = (GetUrlRequest)
                new GetUrlRequest()
                        .execute(new UrlSubscriber(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadUrl();
        loadConfig();

        if (App.getInstance().isLoggedIn()) {
            // Taken just before the login request, so the 3000 ms minimum splash time counts from
            // here.
            long startTime = System.currentTimeMillis();
            loginRequest = LoginRequest.create()
                    .setParams(App.getInstance().getLoginAccount(),
                            App.getInstance().getLoginPassword())
                    .execute(new LoginInfoSubscriber(this, startTime));
        } else {
            // With no stored login, WelcomeRedirectRunnable chooses the next screen after 3000 ms.
            handler.postDelayed(new WelcomeRedirectRunnable(this), 3000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the login request is cancelled here, and the delayed navigation removed.
        if (loginRequest != null) {
            loginRequest.cancel();
        }
        // A null token removes every pending runnable on this handler, so neither delayed runnable
        // can start a screen after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
