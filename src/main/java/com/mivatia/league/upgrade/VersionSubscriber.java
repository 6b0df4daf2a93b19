/*
 * Receives the version check result. onNext stores the returned entity on the service, then either
 * posts code 0 to show the prompt or stops the service when no update is needed. Errors also stop
 * the service.
 */
package com.mivatia.league.upgrade;

import com.mivatia.league.model.ClientVersionEntity;
import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class VersionSubscriber extends Subscriber {
  final UpgradeService service;

  VersionSubscriber(UpgradeService service) {
    super();
    this.service = service;
  }

  @Override
  public void onCompleted() {
  }

  public void handleResponse(ResponseModel data) {
    // The stored request is cancelled as soon as a result arrives.
    if (service.versionRequest != null) {
      service.versionRequest.cancel();
    }

    service.versionEntity = (ClientVersionEntity) data.object;

    if (service.versionEntity != null &&
        service.isUpdateRequired(service.versionEntity.appVername, service.versionEntity.appVersion)) {
      service.versionHandler.sendEmptyMessage(0);
    } else {
      service.stopSelf();
    }
  }

  @Override
  public void onNext(Object data) {
    handleResponse((ResponseModel) data);
  }

  @Override
  public void onError(Throwable e) {
    if (service.versionRequest != null) {
      service.versionRequest.cancel();
    }
    service.stopSelf();
  }
}
