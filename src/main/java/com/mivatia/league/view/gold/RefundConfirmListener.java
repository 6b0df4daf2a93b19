package com.mivatia.league.view.gold;

import android.content.DialogInterface;

import com.mivatia.league.viewmodel.GoldOrderViewModel;

class RefundConfirmListener implements DialogInterface.OnClickListener {

    final RefundClickListener parent;

    RefundConfirmListener(RefundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((GoldOrderViewModel) parent.holder.fragment.getViewModel()).redeemOrder(parent.order);
    }
}
