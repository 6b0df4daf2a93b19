/*
 * Handles a tap on a row's redeem button by opening a confirm dialog that warns of a 10% fee for
 * early redemption. Confirm goes to RefundConfirmListener, which redeems this listener's order,
 * and cancel only dismisses the dialog.
 */
package com.mivatia.league.view.gold;

import android.view.View;

import com.draroro.util.DialogUtils;
import com.mivatia.league.model.GoldOrderModel;

class RefundClickListener implements View.OnClickListener {

    final GoldOrderFragment.GoldOrderViewHolder holder;
    final GoldOrderModel order;

    RefundClickListener(GoldOrderFragment.GoldOrderViewHolder holder, GoldOrderModel order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Both button listeners receive this object so they can reach the holder and the order.
        DialogUtils.showDialog(this.holder.fragment.getActivity(),
                "确认操作",
                "提前赎回押金需要收10%手续费，是否确认提前赎回",
                "确认",
                new RefundConfirmListener(this),
                "取消",
                new RefundCancelListener(this));
    }
}
