/*
 * Backs a paged blacklist screen. loadData fetches rows into the shared adapter. addToBlacklist
 * sends one user's id and appends the entry once the server answers. onDestroy cancels both
 * requests. page, totalCount, adapter, handleError and the refresh helpers come from
 * UIRecyclerViewModel, which drives paging and pull-to-refresh around these calls.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;

import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.model.BlackModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.net.api.BlackApi;
import com.mivatia.league.net.api.UserListApi;
import com.mivatia.league.util.ApiSubscriber;

import rx.Subscriber;

public class BlackViewModel extends UIRecyclerViewModel {

    /**
     * Each field keeps only the latest request, so a second call replaces the reference and
     * onDestroy cancels only the most recent one.
     */
    private ApiSubscription addSubscription;
    private ApiSubscription listSubscription;

    public BlackViewModel(Context context) {
        super(context);
    }

    public void addToBlacklist(BlackModel black) {
        // ApiSubscriber is built from the activity, so context must be a BaseActivity. The entry
        // is appended to the adapter directly and the list is not reloaded.
        addSubscription = BlackApi.getInstance().request(black.BlackUserId)
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // The shared ApiSubscriber handling runs before the toast and the local
                        // append.
                        super.onNext(responseModel);

                        ((BaseActivity) context).showToast(responseModel.message);
                        adapter.add(black);
                    }
                });
    }

    @Override
    public void loadData() {
        listSubscription = UserListApi.getInstance().request()
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the base class's handleError, and onCompleted does
                        // nothing.
                        handleError(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        onSuccess(responseModel);
                    }

                    public void onSuccess(ResponseModel responseModel) {
                        // The first page replaces whatever is currently listed
                        if (page == 1) {
                            adapter.clear();
                        }

                        // A null response or null rows adds nothing and keeps totalCount. The
                        // adapter is still notified, so a failed first page leaves the list empty.
                        if (responseModel != null && responseModel.rows != null) {
                            totalCount = responseModel.totalcount;
                            adapter.addAll(responseModel.rows);
                        }

                        adapter.notifyDataSetChanged();
                        // Load-more is reset and the refresh indicator stopped after every reply,
                        // whether or not rows arrived.
                        updateLoadMoreStatus(false);
                        stopRefresh();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // The null checks cover requests that were never started.
        if (addSubscription != null) {
            addSubscription.unsubscribe();
        }

        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
    }
}
