/*
 * Shows the update prompt on the current activity when code 0 arrives and versionEntity is set.
 * The HTML message lists release notes, size and date. Before adding the buttons it settles
 * updateOptional, which picks the negative button's action and is read later by the cancel
 * listener and the download dialogs.
 */
package com.mivatia.league.upgrade;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.draroro.MainApplication;
import com.draroro.utils.DateUtil;
import com.draroro.utils.UserSession;

class VersionCheckHandler extends Handler {

  final UpgradeService service;

  VersionCheckHandler(UpgradeService service) {
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        if (service.versionEntity != null) {
          String sb = "新版本发布啦，是否需要更新?<br/>" + "更新内容：<br/>" + service.versionEntity.versionMark + "<br/>" + "更新大小："
              + service.versionEntity.appSize + "<br/>" + "更新时间：" + DateUtil.format(service.versionEntity.createTime, DateUtil.DATE_FORMAT);
          AlertDialog.Builder builder = new AlertDialog.Builder(UserSession.getInstance().currentActivity());
          builder.setTitle("升级提示");
          builder.setMessage(Html.fromHtml(sb));
          builder.setPositiveButton("升级", new UpdateConfirmListener(this));
          // The update is forced when the package says so, or when the installed versionCode is
          // below forceVersion (for example code 7 with forceVersion 9). updateOptional is only
          // lowered here.
          if (service.versionEntity.forceFlag == 1) {
            // 升级包要求强制升级
            service.updateOptional = false;
          } else {
            // 升级包不要求强制升级，检查用户本地版本是否需要强制升级
            try {
              PackageManager packageManager = service.getPackageManager();
              PackageInfo packageInfo = packageManager.getPackageInfo(MainApplication.getInstance().getPackageName(), 0);
              if (packageInfo.versionCode < service.versionEntity.forceVersion) {
                service.updateOptional = false;
              }
            } catch (PackageManager.NameNotFoundException e) {
              e.printStackTrace();
            }
          }
          if (service.updateOptional) {
            builder.setNegativeButton("取消", new CancelStopListener(this));
          } else {
            builder.setNegativeButton("取消", new ExitAppListener(this));
          }
          builder.setOnCancelListener(new CancelDialogListener(this));
          builder.show(); // 显示对话框
        }
        break;
    }
  }
}
