/*
 * Closes the given AlertDialog when the bound view is tapped; the fragment is stored alongside it,
 * but onClick only uses the dialog.
 */
package com.mivatia.league.view.profile;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    private final AlertDialog dialog;
    final ProfileFragment fragment;

    DialogDismissListener(ProfileFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
