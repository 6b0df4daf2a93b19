package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.util.KeyboardUtil;
import com.draroro.util.UserSession;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.login.UserInfoActivity;

/**
 * Handles the login response. It saves the phone and password with the returned user, resets the
 * session, then picks the next screen. The register view model is reached through the listener's
 * own viewModel field.
 */
class LoginResultSubscriber extends LoadingSubscriber {
    final RegisterClickListener clickListener;

    LoginResultSubscriber(RegisterClickListener registerClickListener, BaseActivity baseActivity) {
        super(baseActivity);
        this.clickListener = registerClickListener;
    }

    /**
     * The base onNext runs before anything is saved or a new screen opens.
     */
    public void handleLogin(ResponseModel t) {
        super.onNext(t);
        UserModel user = (UserModel) t.object;
        App.getInstance().saveLogin(this.clickListener.viewModel.phone, this.clickListener.viewModel.password, user);
        UserSession.getInstance().clear();
        // A HasCompletion of 0 opens the profile form. Any other value opens the main screen with
        // the reward notice flag set.
        if (user.HasCompletion == 0) {
            UserInfoActivity.start((Activity) this.clickListener.viewModel.context);
        } else {
            MainActivity.startWithRewardNotice((Activity) this.clickListener.viewModel.context, true);
        }
    }

    @Override
    public void onNext(Object o) {
        handleLogin((ResponseModel) o);
    }

    @Override
    public void onStart() {
        // The keyboard is hidden before the base start handling runs.
        KeyboardUtil.hide(((BaseActivity) this.clickListener.viewModel.context).getCurrentFocus());
        super.onStart();
    }
}
