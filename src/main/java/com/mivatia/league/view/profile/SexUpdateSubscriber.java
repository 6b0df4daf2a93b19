package com.mivatia.league.view.profile;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * Saves the requested sex to the cached user info once the server responds.
 */
class SexUpdateSubscriber extends LoadingSubscriber {

    final UserDataActivity activity;
    private final int sex;

    SexUpdateSubscriber(UserDataActivity activity, BaseActivity baseActivity, int sex) {
        super(baseActivity);
        this.activity = activity;
        this.sex = sex;
    }

    void handleResponse(ResponseModel model) {
        // LoadingSubscriber handles the response first. Only then is the sex written to the cache,
        // with the same value already saved before the request.
        super.onNext(model);
        UserModel info = App.getInstance().getUserInfo();
        info.Sex = sex;
        App.getInstance().saveUserInfo(info);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseModel) o);
    }
}
