package com.mivatia.league.view.home;

import com.mivatia.league.App;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UrlModel;

import rx.Subscriber;

/**
 * Refreshes the saved URL config on each resume of the home screen, as the splash's UrlSubscriber
 * does at start.
 */
class MainUrlSubscriber extends Subscriber {

    final MainActivity activity;

    MainUrlSubscriber(MainActivity parent) {
        activity = parent;
    }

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
