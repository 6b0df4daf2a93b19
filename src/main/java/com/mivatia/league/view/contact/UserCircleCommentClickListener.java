package com.mivatia.league.view.contact;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Per-row click handler that opens comment adding for the circle captured at construction.
 */
class UserCircleCommentClickListener implements View.OnClickListener {
    final ContactDetailActivity.ContactDetailViewHolder holder;
    final CircleModel model;

    UserCircleCommentClickListener(ContactDetailActivity.ContactDetailViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().openCircleCommentAdd(model);
    }
}
