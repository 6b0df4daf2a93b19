/*
 * Sends a click on a row's prize button to the fragment's view model as openPrize, with the model
 * captured when the row was bound.
 */
package com.mivatia.league.view.scare;

import android.view.View;

import com.mivatia.league.model.ScareOrderModel;

class ScareOrderPrizeListener implements View.OnClickListener {

    final ScareOrderListFragment.ScareOrderViewHolder holder;
    final ScareOrderModel model;

    ScareOrderPrizeListener(ScareOrderListFragment.ScareOrderViewHolder h, ScareOrderModel m) {
        holder = h;
        model = m;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.getViewModel().openPrize(model);
    }
}
