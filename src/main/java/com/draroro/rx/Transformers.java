/*
 * Supplies a transformer, applied with compose, that moves a chain's work off the main thread.
 */
package com.draroro.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Transformers {

    /**
     * Work on an io thread, results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> create() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn runs the upstream work on an io thread; observeOn delivers later
                // steps and the subscriber on the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
