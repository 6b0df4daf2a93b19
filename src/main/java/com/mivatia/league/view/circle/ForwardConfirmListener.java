/*
 * Listener for the "yes" button of the forward confirmation dialog. It calls forwardCircle on the
 * detail activity's view model, reached through its parent.
 */
package com.mivatia.league.view.circle;

import android.content.DialogInterface;

class ForwardConfirmListener implements DialogInterface.OnClickListener {
    final ForwardClickListener parent;

    ForwardConfirmListener(ForwardClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.getViewModel().forwardCircle();
    }
}
