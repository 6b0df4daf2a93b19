/*
 * Opens the product detail for a list row's model when the row's clickable area is tapped; it
 * makes the same view model call as ScareBuyClickListener.
 */
package com.mivatia.league.view.scare;

import android.view.View;

import com.mivatia.league.model.ScareModel;

class ScareDetailClickListener implements View.OnClickListener {
    final ScareListFragment.ScareListHolder holder;
    final ScareModel model;

    ScareDetailClickListener(ScareListFragment.ScareListHolder holder, ScareModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.getViewModel().openProductDetail(model);
    }
}
