/*
 * Handler for the 否 button of the repost dialog. It does nothing, so no circle is forwarded.
 */
package com.mivatia.league.view.contact;

import android.content.DialogInterface;

class RepostCancelListener implements DialogInterface.OnClickListener {
    final RepostClickListener holder;

    RepostCancelListener(RepostClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
