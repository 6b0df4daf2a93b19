/*
 * Retry button on the failed-download dialog. It builds a fresh Downloader on the same service,
 * which deletes any leftover file and requests the APK again.
 */
package com.mivatia.league.upgrade;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
  final DownloadHandler handler;

  RetryClickListener(DownloadHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UpgradeService.Downloader downloader = this.handler.service.new Downloader();
    downloader.start();
  }
}
