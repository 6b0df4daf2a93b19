package com.mivatia.league.view.contact;

import android.view.View;

import rx.Subscriber;

/**
 * Told by ContactListSearchViewModel when a search has run: the hint view goes away so the result row
 * shows, and comes back when no friend matched.
 */
class ContactSearchListener extends Subscriber {
    final ContactSearchActivity activity;

    ContactSearchListener(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        activity.emptyView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
