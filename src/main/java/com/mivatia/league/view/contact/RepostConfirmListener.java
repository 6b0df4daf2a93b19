package com.mivatia.league.view.contact;

import android.content.DialogInterface;

class RepostConfirmListener implements DialogInterface.OnClickListener {
    final RepostClickListener holder;

    RepostConfirmListener(RepostClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // On confirm, the circle bound to the clicked row is passed to forwardCircle.
        holder.holder.activity.getViewModel().forwardCircle(holder.model);
    }
}
