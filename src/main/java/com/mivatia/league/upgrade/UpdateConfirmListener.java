/*
 * Upgrade button of the version prompt. It hands off to downloadOrInstall, which either reuses a
 * verified APK or starts a new download.
 */
package com.mivatia.league.upgrade;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
  final VersionCheckHandler handler;

  UpdateConfirmListener(VersionCheckHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.handler.service.downloadOrInstall();
  }
}
