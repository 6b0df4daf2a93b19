package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Row's comment button: opens the comment screen for the row's circle.
 */
class CircleOptionOneListener implements View.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    CircleOptionOneListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.owner.getViewModel().openCommentAdd(model);
    }
}
