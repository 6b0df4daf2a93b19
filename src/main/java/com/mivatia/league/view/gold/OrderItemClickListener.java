/*
 * Forwards a tap on a gold order row to the holder's fragment view model, asking it to open that
 * order's detail.
 */
package com.mivatia.league.view.gold;

import android.view.View;

import com.mivatia.league.model.GoldOrderModel;

class OrderItemClickListener implements View.OnClickListener {

    final GoldOrderFragment.GoldOrderViewHolder holder;
    final GoldOrderModel order;

    /**
     * The order is captured once here, so a holder rebound to another order needs a new listener.
     */
    OrderItemClickListener(GoldOrderFragment.GoldOrderViewHolder holder, GoldOrderModel order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.getViewModel().openOrderDetail(order);
    }
}
