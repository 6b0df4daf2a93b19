/*
 * Tapping a search result row passes its UserDbModel, captured when the listener was built, to
 * openContactDetail on ContactSearchActivity's view model.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserDbModel;

class SearchUserClickListener implements View.OnClickListener {
    final ContactSearchActivity.ContactSearchViewHolder holder;
    final UserDbModel model;

    SearchUserClickListener(ContactSearchActivity.ContactSearchViewHolder holder, UserDbModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().openContactDetail(model);
    }
}
