/*
 * Sends the author's UserId from the circle captured at construction to openContact on
 * holder.owner's view model; UserNameClickListener makes the identical call from the name.
 */
package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Row's avatar: opens the author's page.
 */
class UserProfileClickListener implements View.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    UserProfileClickListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.owner.getViewModel().openContact(model.UserId);
    }
}
