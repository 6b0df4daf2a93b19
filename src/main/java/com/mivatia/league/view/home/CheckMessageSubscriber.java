/*
 * Takes the reply of an unread-message check and posts its payload as a CheckMessageResult on the
 * event bus, where MainActivity's MessageCountSubscriber updates the tab badge. Errors and
 * completion are ignored, so a failed poll leaves the badge as it was.
 */
package com.mivatia.league.view.home;

import com.draroro.util.EventBus;
import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.model.CheckMessageModel;
import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

class CheckMessageSubscriber extends Subscriber {
    final MainActivity activity;

    CheckMessageSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object result) {
        postCheckMessage((ResponseModel) result);
    }

    public void postCheckMessage(ResponseModel responseModel) {
        CheckMessageResult result = new CheckMessageResult();
        // The reply's object is cast to CheckMessageModel, so a reply carrying any other type
        // throws here.
        result.value = (CheckMessageModel) responseModel.object;
        EventBus.getInstance().post(result);
    }

}
