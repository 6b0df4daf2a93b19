/*
 * Click handler for a row in the finished-item list. It reaches the activity through the row's
 * holder and passes the bound GoldItemModel to the view model to open that item's detail.
 */
package com.mivatia.league.view.gold;

import android.view.View;

import com.mivatia.league.model.GoldItemModel;

class DoneItemClickListener implements View.OnClickListener {
    final GoldDoneActivity.DoneViewHolder holder;
    final GoldItemModel item;

    DoneItemClickListener(GoldDoneActivity.DoneViewHolder holder, GoldItemModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.holder.activity.getViewModel().openGoldDetail(item);
    }
}
