/*
 * Negative button of an optional update prompt. Clicking it stops the upgrade service, so nothing
 * is downloaded.
 */
package com.mivatia.league.upgrade;

import android.content.DialogInterface;

class CancelStopListener implements DialogInterface.OnClickListener {
  final VersionCheckHandler handler;

  CancelStopListener(VersionCheckHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.handler.service.stopSelf();
  }
}
