/*
 * Keeps the row holder and the circle given at construction; a tap passes that circle to
 * openCircleDetail on the view model of holder.owner, which does the navigation.
 */
package com.mivatia.league.view.circle;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * Row body: opens the detail of the row's circle.
 */
class RowDetailClickListener implements View.OnClickListener {
    final CircleListFragment.CircleListViewHolder holder;
    final CircleModel model;

    RowDetailClickListener(CircleListFragment.CircleListViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.owner.getViewModel().openCircleDetail(model);
    }
}
