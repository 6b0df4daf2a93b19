/*
 * Listener for the "no" button of the forward confirmation dialog. It takes no action, so the
 * circle is not forwarded.
 */
package com.mivatia.league.view.circle;

import android.content.DialogInterface;

class ForwardCancelListener implements DialogInterface.OnClickListener {
    final ForwardClickListener parent;

    ForwardCancelListener(ForwardClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
