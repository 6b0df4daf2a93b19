/*
 * Opens a circle post's detail. It passes the row's CircleModel, fixed when the listener is
 * created, to openCircleDetail on ContactDetailActivity's view model.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.CircleModel;

class UserCircleDetailClickListener implements View.OnClickListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final CircleModel model;

    UserCircleDetailClickListener(ContactDetailActivity.ContactDetailViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().openCircleDetail(model);
    }
}
