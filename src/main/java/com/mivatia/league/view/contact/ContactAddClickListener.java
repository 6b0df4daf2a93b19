package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.viewmodel.ContactListViewModel;

class ContactAddClickListener implements View.OnClickListener {

    final ContactFragment2.ContactViewHolder holder;
    final UserDbModel model;

    ContactAddClickListener(ContactFragment2.ContactViewHolder holder, UserDbModel model) {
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
