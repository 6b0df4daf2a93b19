/*
 * Keeps the holder and the circle it was built with; a click hands that fixed circle to
 * openCommentAdd on holder.owner's view model, which does the opening.
 */
package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Row's comment button: opens the comment screen for the row's circle.
 */
class RowCommentClickListener implements View.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    RowCommentClickListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.owner.getViewModel().openCommentAdd(model);
    }
}
