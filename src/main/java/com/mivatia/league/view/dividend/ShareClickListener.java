/*
 * Share button handler in BonusDialog: closes the dialog first, then asks the activity's view
 * model to start the invite share.
 */
package com.mivatia.league.view.dividend;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final DividendActivity.BonusDialog dialog;

    ShareClickListener(DividendActivity.BonusDialog bonusDialog) {
        dialog = bonusDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.activity.getViewModel().shareInvite();
    }
}
