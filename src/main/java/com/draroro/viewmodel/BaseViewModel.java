package com.draroro.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * View model base. The host screen forwards its lifecycle: onCreate registers the events, onDestroy
 * releases requests and subscriptions (release, then onCleared).
 */
public class BaseViewModel extends BaseObservable {

    public Context context;

    public BaseViewModel(Context context) {
        this.context = context;
    }

    public void onCreate() {
        registerEvents();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        release();
        onCleared();
    }

    /**
     * Hook: subscribe to the event buses.
     */
    public void registerEvents() {
    }

    /**
     * Hook: cancel requests and subscriptions.
     */
    public void release() {
    }

    /**
     * Hook: cancel requests and subscriptions.
     */
    public void onCleared() {
    }
}
