package com.mivatia.league.view.splash;

import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.login.UserInfoActivity;

/**
 * Posted by LoginInfoSubscriber when login answers in under 3000 ms. It does the same navigation
 * as that class's immediate path, so the two branches must stay in step.
 */
class DelayedHomeRunnable implements Runnable {

    final LoginInfoSubscriber parent;
    final UserModel user;

    DelayedHomeRunnable(LoginInfoSubscriber p, UserModel u) {
        parent = p;
        user = u;
    }

    @Override
    public void run() {
        // HasCompletion 0 opens UserInfoActivity, and any other value opens MainActivity; the
        // splash screen is finished either way.
        if (user.HasCompletion == 0) {
            UserInfoActivity.start(parent.activity);
        } else {
            MainActivity.start(parent.activity);
        }
        parent.activity.finishWithoutAnimation();
    }

}
