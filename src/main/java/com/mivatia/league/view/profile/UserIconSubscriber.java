/*
 * Receives the uploaded icon result, writes its UserIcon into the cached user info and saves it,
 * then schedules UserIconLoader to refresh the avatar view after 50 ms.
 */
package com.mivatia.league.view.profile;

import android.os.Handler;

import com.mivatia.league.App;
import com.mivatia.league.model.UserIconModel;
import com.mivatia.league.model.UserModel;

import rx.Subscriber;

class UserIconSubscriber extends Subscriber {
    final UserDataActivity activity;

    UserIconSubscriber(UserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    void handleIcon(UserIconModel model) {
        final UserModel info = App.getInstance().getUserInfo();
        info.UserIcon = model.UserIcon;
        App.getInstance().saveUserInfo(info);
        // new Handler() binds to the calling thread's looper, so onNext must run on a thread that
        // has one for this post to be delivered.
        new Handler().postDelayed(new UserIconLoader(this, info), 50);
    }

    @Override
    public void onNext(Object o) {
        handleIcon((UserIconModel) o);
    }
}
