package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Bound to the activity's addBtn. The click calls addFriend on the view model.
 */
class DetailAddFriendClickListener implements View.OnClickListener {
    final ContactDetailHeaderHolder holder;

    DetailAddFriendClickListener(ContactDetailHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().addFriend();
    }
}
