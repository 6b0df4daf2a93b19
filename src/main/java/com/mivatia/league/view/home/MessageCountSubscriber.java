/*
 * Turns CheckMessageResult events from the event bus into the unread badge on MainActivity's
 * fourth tab. The badge is created the first time a positive count arrives and is stored on the
 * activity for reuse. Errors and completion are ignored.
 */
package com.mivatia.league.view.home;

import android.graphics.Color;
import android.util.TypedValue;

import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.model.CheckMessageModel;

import rx.Subscriber;

class MessageCountSubscriber extends Subscriber {
    final MainActivity activity;

    MessageCountSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object object) {
        updateBadge((CheckMessageResult) object);
    }

    public void updateBadge(CheckMessageResult checkMessageResult) {
        // A null value leaves the badge untouched. Example: msgnum 5 sets count 5 with padding 1,
        // msgnum 150 sets padding 2, and msgnum 0 or below calls b() on an existing badge.
        if (checkMessageResult.value != null) {
            int count = ((CheckMessageModel) checkMessageResult.value).msgnum;
            if (count > 0) {
                if (activity.badgeView == null) {
                    activity.badgeView = activity.bottomBar.makeBadgeForTabAt(3, Color.RED, 0);
                    activity.badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                activity.badgeView.setCount(count);
                activity.badgeView.a();

                if (count < 100) {
                    activity.badgeView.setPadding(1, 1, 1, 1);
                } else {
                    activity.badgeView.setPadding(2, 2, 2, 2);
                }
            } else if (activity.badgeView != null) {
                activity.badgeView.b();
            }
        }
    }

}
