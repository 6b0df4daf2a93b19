/*
 * Lists the user's favourite circles ten per page. loadData requests the current page, and
 * CircleListSubscriber fills the adapter. After onResume, CircleUpdateSubscriber swaps in circles
 * changed elsewhere that arrive as CircleResult events. onCleared cancels the pending request and
 * the event subscription.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.CircleFavListRequest;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.circle.CircleDetailActivity;

import rx.Subscription;

public class CircleListViewModel extends ListViewModel {
    private BaseRequest listRequest;
    private Subscription eventSubscription;

    public CircleListViewModel(Context context) {
        super(context);
    }

    public void openDetail(CircleModel circle){
        // context must be an Activity for the cast.
        CircleDetailActivity.start((Activity)context,circle);
    }

    @Override
    public void loadData() {
        // page comes from ListViewModel. Each call replaces listRequest, so onCleared cancels only
        // the most recent page request.
        listRequest = CircleFavListRequest.newInstance()
                .withPaging(page,10)
                .execute(new CircleListSubscriber(this));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if(listRequest!=null){
            listRequest.cancel();
        }
        if(eventSubscription!=null){
            eventSubscription.unsubscribe();
        }
    }

    /**
     * Listens for CircleResult events so that praise changes made elsewhere update this list; a
     * later resume replaces the earlier subscription.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(eventSubscription!=null){
            eventSubscription.unsubscribe();
        }
        eventSubscription = EventBus.getInstance().toObservable(CircleResult.class)
                .subscribe(new CircleUpdateSubscriber(this));
    }
}
