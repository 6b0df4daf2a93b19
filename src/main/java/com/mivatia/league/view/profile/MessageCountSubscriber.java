/*
 * Listens for unread-message results on the event bus and shows the count on the profile
 * fragment's badge, hiding the badge when nothing is unread; completion and errors are ignored.
 */
package com.mivatia.league.view.profile;

import android.view.View;

import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.model.CheckMessageModel;

import rx.Subscriber;

class MessageCountSubscriber extends Subscriber {

    private final ProfileFragment fragment;

    MessageCountSubscriber(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    void handleMessageCount(CheckMessageResult result) {
        // A result whose value is null counts as zero, so the badge is hidden instead of showing
        // 0.
        int count = (result.value != null) ? ((CheckMessageModel) result.value).msgnum : 0;

        if (count > 0) {
            fragment.getBinding().messageNum.setVisibility(View.VISIBLE);
            fragment.getBinding().messageNum.setText(String.valueOf(count));
        } else {
            fragment.getBinding().messageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNext(Object o) {
        handleMessageCount((CheckMessageResult) o);
    }
}
