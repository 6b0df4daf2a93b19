/*
 * Receives the drawn bonus. For a BonusModel it marks the tile as used, stores and shows a new
 * BonusDialog, then calls setupLoadMore again; completion and errors are ignored.
 */
package com.mivatia.league.view.dividend;

import com.mivatia.league.model.BonusModel;

import rx.Subscriber;

class RedPacketSubscriber extends Subscriber {
    final OpenRedPacketClickListener parent;

    RedPacketSubscriber(OpenRedPacketClickListener openRedPacketClickListener) {
        parent = openRedPacketClickListener;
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
            parent.activity.updateRedPacketView(false);
            // Kept on the activity so BonusEventSubscriber can dismiss it after a successful
            // share.
            parent.activity.bonusDialog = parent.activity.new BonusDialog(parent.activity, (BonusModel) o);
            parent.activity.bonusDialog.show();
            parent.activity.setupLoadMore();
        }
    }
}
