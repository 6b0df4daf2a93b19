/*
 * Handles a tap on a phone contact row. Depending on the row model's FriendType, it either sends
 * an invite by SMS or sends a friend request. Both go through ContactPhoneActivity's view model
 * and receive the same model.
 */
package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.UserPhoneContactDbModel;

class PhoneContactClickListener implements View.OnClickListener {
    final ContactPhoneActivity.ContactPhoneViewHolder holder;
    final UserPhoneContactDbModel model;

    PhoneContactClickListener(ContactPhoneActivity.ContactPhoneViewHolder holder, UserPhoneContactDbModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // FriendType 0 sends an invite SMS. Every other value, including unexpected ones, goes to
        // addFriend.
        switch (model.FriendType) {
            case 0:
                holder.activity.getViewModel().sendInviteSms(model);
                break;
            default:
                holder.activity.getViewModel().addFriend(model);
                break;
        }
    }
}
