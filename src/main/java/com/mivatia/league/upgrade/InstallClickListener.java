/*
 * Install button on the finished-download dialog. Each click asks the service to open the system
 * installer for filePath again.
 */
package com.mivatia.league.upgrade;

import android.content.DialogInterface;

class InstallClickListener implements DialogInterface.OnClickListener {
  final DownloadHandler handler;

  InstallClickListener(DownloadHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.handler.service.installApk();
  }
}
