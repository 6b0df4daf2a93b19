/*
 * Handles a successful logout reply. After the loading base processes it, the saved login password
 * and the user session are cleared and the login screen opens.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.UserSession;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.view.login.LoginActivity;

class LogoutSubscriber extends LoadingSubscriber {
    final LogoutClickListener clickListener;

    LogoutSubscriber(LogoutClickListener logoutClickListener, BaseActivity baseActivity) {
        super(baseActivity);
        this.clickListener = logoutClickListener;
    }

    /**
     * The context comes through the listener's viewModel and must be a BaseActivity. Clearing
     * happens before the login screen starts.
     */
    public void handleLogout(ResponseModel t) {
        super.onNext(t);
        App.getInstance().clearLoginPassword();
        UserSession.getInstance().clear();
        LoginActivity.start((BaseActivity) this.clickListener.viewModel.context);
    }

    @Override
    public void onNext(Object o) {
        handleLogout((ResponseModel) o);
    }
}
