/*
 * Receives the config response during splash, stores its object in App as a ConfigModel, then
 * cancels the activity's configRequest. An error only cancels.
 */
package com.mivatia.league.view.splash;

import com.mivatia.league.App;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class ConfigSubscriber extends Subscriber {

    final SplashActivity activity;

    ConfigSubscriber(SplashActivity parent) {
        activity = parent;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * The response object must be a ConfigModel, or the cast throws.
     */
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
