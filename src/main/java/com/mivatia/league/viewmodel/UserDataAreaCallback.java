package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * Shows the loading dialog while the chosen area is saved; the area is already in the saved user,
 * so the reply itself is not read. A failure saves the earlier area (province, city, area) back.
 */
class UserDataAreaCallback extends LoadingSubscriber {

    final UserDataViewModel viewModel;
    private final String[] before;

    UserDataAreaCallback(UserDataViewModel viewModel, String[] before) {
        super((BaseActivity) viewModel.context);
        this.viewModel = viewModel;
        this.before = before;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        UserModel info = App.getInstance().getUserInfo();
        info.ProvinceName = before[0];
        info.CityName = before[1];
        info.AreaName = before[2];
        App.getInstance().saveUserInfo(info);
    }
}
