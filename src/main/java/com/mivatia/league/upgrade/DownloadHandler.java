/*
 * Turns status codes posted by the download code into progress dialog updates, on the thread that
 * created the handler. Codes 5 (started), 0 (done) and 2, 3 and 4 (failed) each dismiss any open
 * dialog and build a new one on the current activity. Code 1 only moves the bar of the existing
 * dialog to the service's progress field.
 */
package com.mivatia.league.upgrade;

import android.os.Handler;
import android.os.Message;

import com.draroro.utils.UserSession;

import java.io.File;

class DownloadHandler extends Handler {
  final UpgradeService service;

  DownloadHandler(UpgradeService service) {
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        {
          if (this.service.progressDialog != null) {
            this.service.progressDialog.dismiss();
          }
          // The new dialog's cancelability follows updateOptional, so a mandatory update's dialog
          // can't be dismissed with the back key.
          this.service.progressDialog =
              new DownloadProgressDialog(UserSession.getInstance().currentActivity(), this.service.updateOptional);
          this.service.progressDialog.setProgress(100);
          this.service.progressDialog.setTitle("下载完成");
          this.service.progressDialog.setCancelButton("安装", new InstallClickListener(this));
          this.service.progressDialog.show();
          // The installer is launched right away without waiting for the Install button. That
          // button lets the user open it again after backing out.
          this.service.installApk();
          break;
        }
      case 5:
        {
          // 开始下载
          if (this.service.progressDialog != null) {
            this.service.progressDialog.dismiss();
          }
          this.service.progressDialog =
              new DownloadProgressDialog(UserSession.getInstance().currentActivity(), this.service.updateOptional);
          this.service.progressDialog.setTitle("下载中...");
          this.service.progressDialog.show();
          break;
        }
      case 1:
        if (this.service.progressDialog != null) {
          // The shared counter is read when the message is handled, so several queued code-1
          // messages can show the same value.
          this.service.progressDialog.setProgress(this.service.progress);
        }
        break;
      case 2:
      case 3:
      case 4:
        {
          // 下载失败
          if (this.service.progressDialog != null) {
            this.service.progressDialog.dismiss();
          }
          this.service.progressDialog =
              new DownloadProgressDialog(UserSession.getInstance().currentActivity(), this.service.updateOptional);
          this.service.progressDialog.setTitle("下载失败");
          this.service.progressDialog.setCancelButton(
              "重新下载", new RetryClickListener(this));
          this.service.progressDialog.show();

          // The partly written file is removed so no incomplete APK remains at filePath for a
          // later install attempt.
          File apkFile = new File(this.service.filePath);
          if (apkFile.exists()) {
            apkFile.delete();
          }
          break;
        }
    }
  }
}
