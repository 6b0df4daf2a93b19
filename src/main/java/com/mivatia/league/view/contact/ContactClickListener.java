/*
 * Row click in the contact list: hands the bound UserDbModel to openContactDetail on the
 * fragment's view model, where the holder's fragment field is the enclosing ContactListFragment.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserDbModel;

class ContactClickListener implements View.OnClickListener {

    final ContactListFragment.ContactViewHolder holder;
    final UserDbModel model;

    ContactClickListener(ContactListFragment.ContactViewHolder holder, UserDbModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.getViewModel().openContactDetail(model);
    }
}
