/*
 * Button listener for the reward dialog shown from onNewIntent; its body is empty, so a press
 * changes no activity state.
 */
package com.mivatia.league.view.home;

import android.content.DialogInterface;

class RewardNewIntentListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RewardNewIntentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
