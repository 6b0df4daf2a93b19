package com.mivatia.league.view.home;

import com.mivatia.league.App;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

/**
 * Refreshes the saved config on each resume of the home screen, as the splash's ConfigSubscriber
 * does at start.
 */
class MainConfigSubscriber extends Subscriber {

    final MainActivity activity;

    MainConfigSubscriber(MainActivity parent) {
        activity = parent;
    }

    @Override
    public void onCompleted() {

    }

    public void handleConfig(ResponseModel r) {
        App.getInstance().saveConfig((ConfigModel) r.object);
        activity.configRequest.cancel();
    }

    @Override
    public void onError(Throwable e) {
        activity.configRequest.cancel();
    }

    @Override
    public void onNext(Object o) {
        handleConfig((ResponseModel) o);
    }

}
