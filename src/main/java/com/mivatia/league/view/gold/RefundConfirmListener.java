/*
 * Confirm button of the early-redemption dialog: it reaches the fragment through the holder kept
 * by the parent listener and asks the fragment's view model to redeem that order.
 */
package com.mivatia.league.view.gold;

import android.content.DialogInterface;

class RefundConfirmListener implements DialogInterface.OnClickListener {

    final RefundClickListener parent;

    RefundConfirmListener(RefundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.holder.fragment.getViewModel().redeemOrder(parent.order);
    }
}
