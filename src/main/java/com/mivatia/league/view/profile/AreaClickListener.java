/*
 * Forwards a tap on an area row to the view model of the activity reached through the row's
 * holder, passing the AreaDBModel bound at construction, so each row needs its own listener
 * instance.
 */
package com.mivatia.league.view.profile;

import android.view.View;

import com.mivatia.league.model.AreaDBModel;

class AreaClickListener implements View.OnClickListener {

    private final AreaDBModel model;
    private final AreaActivity.AreaViewHolder holder;

    AreaClickListener(AreaActivity.AreaViewHolder holder, AreaDBModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.activity.getViewModel()
                .onAreaSelected(model);
    }
}
