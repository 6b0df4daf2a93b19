/*
 * Long-press handler for a friend-request row. It always shows a one-item dialog whose choice,
 * through RequestDeleteDialogListener, rejects the request held in model.
 */
package com.mivatia.league.view.contact;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mivatia.league.model.UserAddReqquestModel;

class RequestLongClickListener implements View.OnLongClickListener {

    final ContactNewActivity.ContactNewViewHolder holder;
    final UserAddReqquestModel model;

    RequestLongClickListener(ContactNewActivity.ContactNewViewHolder holder, UserAddReqquestModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {

        // Built on the holder's activity, which the dialog needs as its context.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity);
        builder.setItems(new String[]{"删除"},
                new RequestDeleteDialogListener(this));
        builder.show();

        // Consumed, so NewRequestDetailListener on the same view does not also fire.
        return true;
    }
}
