/*
 * Lists the user's favourite circles ten per page through FavCircleRequest. It replaces the
 * parent's mode-based loading but keeps its adapter, paging and event handlers.
 */
package com.mivatia.league.circle.viewmodel;

import android.content.Context;

import com.mivatia.league.api.request.ApiSubscription;
import com.mivatia.league.api.request.FavCircleRequest;
import com.mivatia.league.model.ResponseModel;

import rx.Subscriber;

public class CirclesFavModel extends CircleRecyclerViewModel {

    public CirclesFavModel(Context context) {
        // The mode value is unused because loadData is overridden.
        super(context, 0);
    }

    private ApiSubscription favRequest;

    @Override
    public void loadData() {
        // Responses are handled like the parent's, except that the loading view is never toggled,
        // so an empty result leaves it in its previous state.
        favRequest = FavCircleRequest.getInstance().list(page, 10).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable);
            }

            @Override
            public void onNext(Object o) {
                onResult(((ResponseModel) o));
            }

            private void onResult(ResponseModel result) {
                if (page == 1)
                    adapter.clear();
                if (result != null && result.rows != null) {
                    totalCount = result.totalcount;
                    adapter.addAll(result.rows);
                }
                adapter.notifyDataSetChanged();
                updateLoadMoreStatus(false);
                stopRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The parent's unsubscribeAll does not hold favRequest, so it is cancelled here as well.
        super.unsubscribeAll();
        if (favRequest != null)
            favRequest.cancel();
    }

}
