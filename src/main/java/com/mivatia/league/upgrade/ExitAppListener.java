package com.mivatia.league.upgrade;

import android.content.DialogInterface;

import com.draroro.utils.UserSession;

class ExitAppListener implements DialogInterface.OnClickListener {
  final VersionCheckHandler handler;

  ExitAppListener(VersionCheckHandler versioncheckhandler) {
    this.handler = versioncheckhandler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UserSession.getInstance().exitApp();
  }
}
