/*
 * Receives the URL response during splash, saves its object in App as a UrlModel, then cancels the
 * activity's urlRequest. An error only cancels.
 */
package com.mivatia.league.view.splash;

import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UrlModel;

import rx.Subscriber;

class UrlSubscriber extends Subscriber {

    final SplashActivity activity;

    UrlSubscriber(SplashActivity parent) {
        activity = parent;
    }

    /**
     * The response object must be a UrlModel, or the cast throws.
     */
    public void handleUrl(ResponseModel r) {
        App.getInstance().saveUrlConfig((UrlModel) r.object);
        activity.urlRequest.cancel();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.urlRequest.cancel();
    }

    @Override
    public void onNext(Object o) {
        handleUrl((ResponseModel) o);
    }

}
