/*
 * Opens the product detail for a list row's model when the row's action button is tapped, reaching
 * the fragment's view model through the holder.
 */
package com.mivatia.league.view.scare;

import android.view.View;

import com.mivatia.league.model.ScareModel;

class ScareBuyClickListener implements View.OnClickListener {

    final ScareListFragment.ScareListHolder holder;
    final ScareModel model;

    ScareBuyClickListener(ScareListFragment.ScareListHolder holder, ScareModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.getViewModel().openProductDetail(model);
    }
}
