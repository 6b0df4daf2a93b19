/*
 * Shows a loading indicator on the given activity when a subscription starts. It hides the
 * indicator on each item, on completion or on error, and errors are also shown as a toast.
 */
package com.mivatia.league.util;

import com.draroro.view.base.BaseActivity;
import com.draroro.exception.ExceptionWrapper;
import com.mivatia.league.R;

import rx.Subscriber;

/**
 * 带loading dialog的subscriber
 */
public class LoadingSubscriber<T> extends Subscriber<T> {

    private BaseActivity view;

    public LoadingSubscriber(BaseActivity view) {
        this.view = view;
    }

    /**
     * 结束
     */
    @Override
    public void onCompleted() {
        view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {

        view.dismissLoading();

        String message = view.getString(R.string.http_exception_error);
        if (e != null) {
            if (e instanceof ExceptionWrapper) {
                // A wrapped error shows the message of its underlying cause, while a null error
                // keeps the default message from the string resource.
                message = ((ExceptionWrapper) e).getCause().getMessage();
            } else {
                message = e.getMessage();
            }
        }
        view.showToast(message);
    }

    @Override
    public void onNext(T t) {
        view.dismissLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showLoading("");
    }
}
