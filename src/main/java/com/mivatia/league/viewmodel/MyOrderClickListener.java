/*
 * Click listener owned by ProfileViewModel that opens MyOrderActivity; the view model's context is
 * cast to BaseActivity, so it must be one.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.view.profile.MyOrderActivity;

class MyOrderClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    MyOrderClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        MyOrderActivity.start((BaseActivity) viewModel.context);
    }
}
