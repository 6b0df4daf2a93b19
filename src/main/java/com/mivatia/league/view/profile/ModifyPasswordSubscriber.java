/*
 * Handles a successful password-change response: after the base loading subscriber sees the
 * response, it shows a toast, stores the new password given at construction as the login password,
 * and closes the activity.
 */
package com.mivatia.league.view.profile;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class ModifyPasswordSubscriber extends LoadingSubscriber {

    final String password;
    final ModifyPasswordActivity activity;

    ModifyPasswordSubscriber(ModifyPasswordActivity activity, BaseActivity baseActivity, String newPassword) {
        super(baseActivity);
        this.activity = activity;
        this.password = newPassword;
    }

    void handleSuccess(ResponseModel model) {
        super.onNext(model);
        activity.showToast("修改成功~");

        //保存密码
        App.getInstance().saveLoginPassword(password);
        // The saved login password changes only once a response arrives through onNext.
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
