package com.mivatia.league.view.contact;

import android.view.View;

/**
 * Bound to the activity's addBtn. The click calls unfollowUser on the view model.
 */
class AddFriendClickListener2 implements View.OnClickListener {
    final ContactDetailHeaderHolder holder;

    AddFriendClickListener2(ContactDetailHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().unfollowUser();
    }
}
