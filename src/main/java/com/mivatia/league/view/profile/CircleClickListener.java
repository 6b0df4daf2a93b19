/*
 * Opens the detail of one circle when its row is tapped, handing the CircleModel bound at
 * construction to the view model of the activity reached through the view holder.
 */
package com.mivatia.league.view.profile;

import android.view.View;

import com.mivatia.league.model.CircleModel;

/**
 * 打开圈子
 */
class CircleClickListener implements View.OnClickListener {
    private final CirclesfavlstActivity.CirclesViewHolder holder;
    private final CircleModel model;

    CircleClickListener(CirclesfavlstActivity.CirclesViewHolder holder, CircleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel().openDetail(model);
    }
}
