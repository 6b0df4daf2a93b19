/*
 * Tapping a friend request row passes its UserAddReqquestModel, which is fixed when the listener
 * is built for that row, to openContactDetail on the view model.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserAddReqquestModel;

class NewRequestDetailListener implements View.OnClickListener {
    final ContactNewActivity.ContactNewViewHolder holder;
    final UserAddReqquestModel model;

    NewRequestDetailListener(ContactNewActivity.ContactNewViewHolder holder, UserAddReqquestModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().openContactDetail(model);
    }
}
