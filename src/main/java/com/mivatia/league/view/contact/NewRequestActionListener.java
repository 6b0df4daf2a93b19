/*
 * Action button on a friend request row.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserAddReqquestModel;

class NewRequestActionListener implements View.OnClickListener {
    final ContactNewActivity.ContactNewViewHolder holder;
    final UserAddReqquestModel model;

    NewRequestActionListener(ContactNewActivity.ContactNewViewHolder holder, UserAddReqquestModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Requests with Status 2 are ignored. Every other status, including unknown values, goes
        // to acceptContactRequest with that row's model.
        if (model.Status != 2)
            holder.activity.getViewModel().acceptContactRequest(model);
    }
}
