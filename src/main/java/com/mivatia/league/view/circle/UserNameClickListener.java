/*
 * Only the circle's UserId leaves this listener: a tap passes it to openContact on holder.owner's
 * view model, the same call UserProfileClickListener makes for the avatar.
 */
package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Row's author name: opens the author's page.
 */
class UserNameClickListener implements View.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    UserNameClickListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.owner.getViewModel().openContact(model.UserId);
    }
}
