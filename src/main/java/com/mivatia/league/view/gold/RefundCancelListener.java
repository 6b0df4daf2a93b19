/*
 * Negative button of the early-redemption dialog opened by RefundClickListener; pressing it only
 * dismisses the dialog, so no redemption is requested.
 */
package com.mivatia.league.view.gold;

import android.content.DialogInterface;

class RefundCancelListener implements DialogInterface.OnClickListener {

    final RefundClickListener parent;

    RefundCancelListener(RefundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
