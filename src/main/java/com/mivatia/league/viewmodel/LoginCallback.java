/*
 * Completes a password login started by LoginClickListener. On start it hides the soft keyboard.
 * On a response it saves the phone, password and returned user through App. It then opens
 * UserInfoActivity when the profile is incomplete, or MainActivity otherwise, and finishes the
 * login activity.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.login.UserInfoActivity;

class LoginCallback extends LoadingSubscriber {

    final LoginClickListener clickSource;

    LoginCallback(LoginClickListener owner, BaseActivity view) {
        super(view);
        this.clickSource = owner;
    }

    // --Public methods
    public void onLoginSuccess(ResponseModel responseModel) {
        super.onNext(responseModel);

        UserModel user = (UserModel) responseModel.object;

        App.getInstance().saveLogin(clickSource.viewModel.phone, clickSource.viewModel.password, user);

        // HasCompletion 0 means the profile still needs filling in; any other value goes straight
        // to the main screen.
        if (user.HasCompletion == 0) {
            // 完善个人资料
            UserInfoActivity.start((Activity) clickSource.viewModel.context);
        } else {
            // 跳出登录页面
            MainActivity.start((BaseActivity) clickSource.viewModel.context);
        }
        ((BaseActivity) clickSource.viewModel.context).finish();
    }

    // Overrides
    @Override
    public void onStart() {
        // Hides the keyboard before the base start logic runs, using whichever view currently
        // holds focus.
        KeyboardUtil.hideKeyboard(((BaseActivity) clickSource.viewModel.context).getCurrentFocus());
        super.onStart();
    }

    @Override
    public void onNext(Object obj) {
        onLoginSuccess((ResponseModel) obj);
    }

}
