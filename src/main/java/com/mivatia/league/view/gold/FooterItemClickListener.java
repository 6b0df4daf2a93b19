/*
 * Click handler for the finished-item preview in the GoldActivity footer. It reaches the activity
 * through the footer and asks the view model to open that item's detail.
 */
package com.mivatia.league.view.gold;

import android.view.View;

import com.mivatia.league.model.GoldItemModel;

class FooterItemClickListener implements View.OnClickListener {
    final GoldFooterView footer;
    final GoldItemModel item;

    FooterItemClickListener(GoldFooterView footer, GoldItemModel item) {
        this.footer = footer;
        this.item = item;
    }

    @Override public void onClick(View v) {
        this.footer.activity.getViewModel().openGoldDetail(item);
    }
}
