package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Row's like button: praises the row's circle, or takes the praise back.
 */
class RowPraiseClickListener implements View.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    RowPraiseClickListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.owner.getViewModel().togglePraise(model);
    }
}
