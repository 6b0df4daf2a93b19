/*
 * Reacts to each NamedFlag from the event bus by calling the page's onOpenView JavaScript function
 * in ScareDetailActivity's web view. The content of the flag is not read, and errors and
 * completion are ignored.
 */
package com.mivatia.league.view.scare;

import com.mivatia.league.event.NamedFlag;

import rx.Subscriber;

class ScareDetailEventSubscriber extends Subscriber {

    final ScareDetailActivity activity;

    ScareDetailEventSubscriber(ScareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        handleFlag((NamedFlag) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleFlag(NamedFlag flag) {
        if (activity.webView != null) {
            activity.webView.loadUrl("javascript:onOpenView()");
        }
    }
}
