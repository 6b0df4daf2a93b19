/*
 * Receives NamedFlag events from the bus on behalf of GoldDetailActivity. For each event, it runs
 * the page's onOpenView JavaScript function in the activity's web view, if that web view exists.
 * Completion and error signals are ignored.
 */
package com.mivatia.league.view.gold;

import com.mivatia.league.event.NamedFlag;

import rx.Subscriber;

class OpenViewSubscriber extends Subscriber {
    final GoldDetailActivity activity;

    OpenViewSubscriber(GoldDetailActivity activity) {
        this.activity = activity;
    }

    public void onOpenViewEvent(NamedFlag event) {
        // Events that arrive while the web view is null are dropped.
        if (activity.webView != null) {
            activity.webView.loadUrl("javascript:onOpenView()");
        }
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
    }

    @Override public void onNext(Object o) {
        // Each item is cast to NamedFlag, which matches the type GoldDetailActivity filters the
        // bus on.
        onOpenViewEvent((NamedFlag) o);
    }
}
