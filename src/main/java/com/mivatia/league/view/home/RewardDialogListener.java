/*
 * Button listener for the reward dialog shown from onCreate; its body is empty, so a press changes
 * no activity state.
 */
package com.mivatia.league.view.home;

import android.content.DialogInterface;

class RewardDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RewardDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
