package com.draroro.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app-wide event bus. Every name of it (getInstance, getDefault, RxBus) posts to and reads
 * from the one subject.
 */
public class EventBus {
    private static final Subject<Object, Object> SUBJECT = new SerializedSubject<>(PublishSubject.create());
    private static final EventBus INSTANCE = new EventBus();

    protected EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        SUBJECT.onNext(event);
    }

    /**
     * The events of the given type posted from now on.
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        return SUBJECT.ofType(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> ofType(Class<T> type) {
        return toObservable(type);
    }
}
