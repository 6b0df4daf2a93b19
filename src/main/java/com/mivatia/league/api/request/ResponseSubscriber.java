/*
 * Wraps a downstream subscriber and filters server replies. Each onNext item is cast to
 * ResponseModel and passed on only if its code is 12000; any other code becomes an error.
 * Completion and start are forwarded unchanged, and errors are forwarded and then logged.
 */
package com.mivatia.league.api.request;

import com.orhanobut.logger.Logger;
import com.draroro.exception.ExceptionWrapper;
import com.draroro.util.JsonUtils;
import com.draroro.util.UserSession;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.view.login.LoginActivity;

import rx.Subscriber;

class ResponseSubscriber extends Subscriber {
    final BaseRequest request;
    final Subscriber subscriber;

    ResponseSubscriber(final BaseRequest request, final Subscriber subscriber) {
        this.request = request;
        this.subscriber = subscriber;
    }

    public void handleResponse(ResponseModel response) {
        // A null reply becomes an error with a fixed message instead of a NullPointerException on
        // response.code.
        if(response==null){
            subscriber.onError(ExceptionWrapper.wrap(new Exception("数据异常")));
        }else {
            Logger.json(JsonUtils.toJson(response));
            // The reply is logged as JSON before the code check, so rejected replies are logged
            // too.
            if (response.code == 12000)
                subscriber.onNext(response);
            else
                subscriber.onError(failure(response.code, response.message));
        }
    }

    /**
     * The error a reply with a code other than 12000 ends with: the server message. On 12002 the
     * login screen is started before the error is delivered.
     */
    static Throwable failure(int code, String message) {
        if (code == 12002) {
            LoginActivity.start(UserSession.getInstance().getTopActivity());
        }
        return ExceptionWrapper.wrap(new Exception(message));
    }

    @Override
    public void onCompleted() {
        subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Forwarded before logging, so a failure inside the logger cannot stop the subscriber from
        // getting the error; the + "" turns a null message into the text null.
        subscriber.onError(e);
        if (e != null)
            Logger.e(e.getMessage() + "");
    }

    @Override
    public void onNext(Object o) {
        // Assumes every upstream item is a ResponseModel; any other type throws at the cast.
        handleResponse((ResponseModel) o);

    }

    @Override
    public void onStart() {
        subscriber.onStart();
    }
}
