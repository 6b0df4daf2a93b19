/*
 * Cancel button of the unfollow dialog. It does nothing, so the follow state stays as it was.
 */
package com.mivatia.league.view.contact;

import android.content.DialogInterface;

class UnfollowCancelListener implements DialogInterface.OnClickListener {
    final FocusClickListener holder;

    UnfollowCancelListener(FocusClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
