/*
 * Negative button of a mandatory update prompt. Declining exits the app through the user session
 * instead of just stopping the service.
 */
package com.mivatia.league.upgrade;

import android.content.DialogInterface;

import com.draroro.utils.UserSession;

class ExitAppListener implements DialogInterface.OnClickListener {
  final VersionCheckHandler handler;

  ExitAppListener(VersionCheckHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UserSession.getInstance().exitApp();
  }
}
