package com.mivatia.league.view.dividend;

import com.mivatia.league.model.BonusModel;

import rx.Subscriber;

/**
 * Receives the packet status (response.object) when the screen opens and draws the red packet
 * tile from it: STATUS_YES can be opened, anything else is spent.
 */
class RedPacketStatusSubscriber extends Subscriber {
    final DividendActivity activity;

    RedPacketStatusSubscriber(DividendActivity dividendActivity) {
        activity = dividendActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object o) {
        if (o instanceof BonusModel) {
            activity.updateRedPacketView(((BonusModel) o).bonusstatus == BonusModel.STATUS_YES);
        }
    }
}
