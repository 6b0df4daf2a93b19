/*
 * Long-press handler for a contact row. When the fragment's fragmentType is 1, it shows a one-item
 * dialog whose choice, through ContactDeleteDialogListener, passes model to removeFriend.
 */
package com.mivatia.league.view.contact;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mivatia.league.model.UserDbModel;

class ContactLongClickListener implements View.OnLongClickListener {

    final ContactListFragment.ContactViewHolder holder;
    final UserDbModel model;

    ContactLongClickListener(ContactListFragment.ContactViewHolder holder, UserDbModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        // Other fragment types show nothing, yet the press is still consumed below.
        if(holder.fragment.fragmentType==1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.fragment.getActivity());
            builder.setItems(new String[]{"删除"},
                    new ContactDeleteDialogListener(this));
            builder.show();
        }
        // Consumed, so the plain click (which opens the detail) does not follow the long press.
        return true;
    }
}
