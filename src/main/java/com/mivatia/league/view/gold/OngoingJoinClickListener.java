/*
 * Click handler for the whole ongoing-item row. Through the holder's activity, it asks the view
 * model to open the bound item's detail.
 */
package com.mivatia.league.view.gold;

import android.view.View;

import com.mivatia.league.model.GoldItemModel;

class OngoingJoinClickListener implements View.OnClickListener {
    final GoldActivity.GoldIngViewHolder holder;
    final GoldItemModel item;

    OngoingJoinClickListener(GoldActivity.GoldIngViewHolder holder, GoldItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public void onClick(View v) {
        this.holder.activity.getViewModel().openGoldDetail(item);
    }
}
