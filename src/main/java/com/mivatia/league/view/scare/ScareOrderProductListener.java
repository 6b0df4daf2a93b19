/*
 * Sends a click on a row's clickView to the fragment's view model as openOrderProduct. It passes
 * the row model captured in bindData.
 */
package com.mivatia.league.view.scare;

import android.view.View;

import com.mivatia.league.model.ScareOrderModel;

class ScareOrderProductListener implements View.OnClickListener {

    final ScareOrderListFragment.ScareOrderViewHolder holder;
    final ScareOrderModel model;

    ScareOrderProductListener(ScareOrderListFragment.ScareOrderViewHolder h, ScareOrderModel m) {
        holder = h;
        model = m;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.getViewModel().openOrderProduct(model);
    }
}
