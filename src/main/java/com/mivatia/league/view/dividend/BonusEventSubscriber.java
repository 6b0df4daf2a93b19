package com.mivatia.league.view.dividend;

import com.mivatia.league.event.ShareSuccessFlag;

import rx.Subscriber;

/**
 * On each ShareSuccessFlag event, closes any open bonus dialog and reloads the packet status to redraw
 * the tile.
 */
class BonusEventSubscriber extends Subscriber {
    final DividendActivity activity;

    BonusEventSubscriber(DividendActivity dividendActivity) {
        activity = dividendActivity;
    }

    public void handleBonusEvent(ShareSuccessFlag event) {
        if (activity.bonusDialog != null) {
            activity.bonusDialog.dismiss();
        }
        activity.getViewModel().recordForward(new BonusStatusSubscriber(this, activity));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The cast relies on the stream coming from observe(ShareSuccessFlag.class).
        handleBonusEvent((ShareSuccessFlag) o);
    }
}
