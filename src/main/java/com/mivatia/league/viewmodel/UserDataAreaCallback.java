package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.util.LoadingSubscriber;

/**
 * Shows the loading dialog while the chosen area is saved; the area is already in the saved user,
 * so the reply itself is not read.
 */
class UserDataAreaCallback extends LoadingSubscriber {

    final UserDataViewModel viewModel;

    UserDataAreaCallback(UserDataViewModel viewModel) {
        super((BaseActivity) viewModel.context);
        this.viewModel = viewModel;
    }
}
