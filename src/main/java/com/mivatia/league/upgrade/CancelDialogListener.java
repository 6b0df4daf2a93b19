/*
 * Handles the update prompt being cancelled rather than answered by a button. For an optional
 * update it only stops the upgrade service; for a mandatory one it exits the whole app.
 */
package com.mivatia.league.upgrade;

import android.content.DialogInterface;

import com.draroro.utils.UserSession;

class CancelDialogListener implements DialogInterface.OnCancelListener {
  final VersionCheckHandler handler;

  CancelDialogListener(VersionCheckHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (this.handler.service.updateOptional) {
      this.handler.service.stopSelf();
    } else {
      UserSession.getInstance().exitApp();
    }
  }
}
