/*
 * Confirm button of the unfollow dialog. It calls the same followUser that FocusClickListener
 * calls directly when the user is not yet followed.
 */
package com.mivatia.league.view.contact;

import android.content.DialogInterface;

class UnfollowConfirmListener implements DialogInterface.OnClickListener {
    final FocusClickListener holder;

    UnfollowConfirmListener(FocusClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.holder.activity.getViewModel().followUser();
    }
}
