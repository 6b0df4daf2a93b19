package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.viewmodel.ContactListViewModel;

class ContactClickListener implements View.OnClickListener {

    final ContactListFragment.ContactViewHolder holder;
    final UserDbModel model;

    ContactClickListener(ContactListFragment.ContactViewHolder holder, UserDbModel model) {
        this.holder = holder;
        this.model = model;
    }

    /**
     * The cast assumes the fragment's view model is a ContactListViewModel; any other type throws
     * ClassCastException on tap.
     */
    @Override
    public void onClick(View v) {
        ((ContactListViewModel)holder.fragment.getViewModel()).openContactDetail(model);
    }
}
