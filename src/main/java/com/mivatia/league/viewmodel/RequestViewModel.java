/*
 * Sends API calls by action name and parameter map through GenericRequest and routes each reply to
 * the caller's subscriber. Every request handle is stored, so that onDestroy can cancel them all
 * together.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GenericRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Subscriber;

public class RequestViewModel extends BaseViewModel {

    /**
     * Grows by one entry with each requestApi call and is never emptied.
     */
    private List<BaseRequest> subscriptions = new ArrayList<>();

    public RequestViewModel(Context context) {
        super(context);
    }

    /**
     * 根据api发起请求
     */
    public void requestApi(String api, TreeMap<String, Object> params, Subscriber consumer) {
        // Every request is kept, so onDestroy cancels each call still running.
        subscriptions.add(GenericRequest.newInstance()
                .withAction(api)
                .withParams(params)
                .execute(new RequestForwardSubscriber(this, consumer)));
    }

    @Override
    public void onDestroy() {
        // Cancels each stored request, including ones that have already finished.
        for (BaseRequest subscription : subscriptions) {
            subscription.cancel();
        }
    }
}
