/*
 * Pairs GetMyBonusListRequest with MyBonusListSubscriber, which writes the rows into the adapter.
 * The latest request handle is kept so release can cancel it.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetMyBonusListRequest;

/**
 * The user's bonus list, backed by GetMyBonusListRequest; each load sends the current page.
 */
public class MyBonusListViewModel extends ListViewModel {
    private BaseRequest subscription;

    public MyBonusListViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadList() {
        subscription = GetMyBonusListRequest.newInstance().setParams(page).execute(new MyBonusListSubscriber(this));
    }

    @Override
    public void release() {
        // The base release runs first; the pending request is then cancelled if one was made.
        super.release();
        if (subscription != null) {
            subscription.cancel();
        }
    }

}
