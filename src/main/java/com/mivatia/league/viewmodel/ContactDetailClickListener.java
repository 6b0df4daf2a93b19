/*
 * Click listener for ProfileViewModel that opens ContactDetailActivity for the current user,
 * reading UserId from App's saved user info at click time so later profile changes are picked up.
 */
package com.mivatia.league.viewmodel;

import android.view.View;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.contact.ContactDetailActivity;

class ContactDetailClickListener implements View.OnClickListener {

    final ProfileViewModel viewModel;

    ContactDetailClickListener(ProfileViewModel owner) {
        this.viewModel = owner;
    }

    // --Public methods
    @Override
    public void onClick(View v) {
        UserModel user = App.getInstance().getUserInfo();
        ContactDetailActivity.start((BaseActivity) viewModel.context, user.UserId);
    }
}
