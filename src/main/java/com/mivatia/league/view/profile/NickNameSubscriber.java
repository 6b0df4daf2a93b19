/*
 * Handles a successful nickname update by copying the text from the activity's nickname input into
 * the cached user info, saving it, and closing the activity.
 */
package com.mivatia.league.view.profile;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

class NickNameSubscriber extends LoadingSubscriber {

    final NickNameModifyActivity activity;

    NickNameSubscriber(NickNameModifyActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    void handleSuccess(ResponseModel model) {
        super.onNext(model);
        UserModel info = App.getInstance().getUserInfo();
        // The name is read from the input when the response arrives, not when the request was
        // sent, so the field's text at that moment is what gets saved.
        info.NickName = KeyboardUtil.getText(activity.nickNameInput);
        App.getInstance().saveUserInfo(info);
        activity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(Object o) {
        handleSuccess((ResponseModel) o);
    }
}
