/*
 * Lists history products page by page, using GetHistoryProductRequest with GoldItemSubscriber, and
 * opens a product's detail page by its ProductUrl.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetHistoryProductRequest;
import com.mivatia.league.model.GoldItemModel;
import com.mivatia.league.view.gold.GoldDetailActivity;

public class GoldItemViewModel extends ListViewModel {
    private BaseRequest subscription;

    public GoldItemViewModel(Context context) {
        super(context);
    }

    public void openGoldDetail(GoldItemModel item) {
        GoldDetailActivity.launch((Activity) context, item.ProductUrl);
    }


    @Override
    public void loadList() {
        // The current page is read when the request is built, and each call overwrites
        // subscription.
        subscription = GetHistoryProductRequest.newInstance().withPage(page).execute(new GoldItemSubscriber(this));
    }

    @Override
    public void release() {
        if (subscription != null) {
            subscription.cancel();
        }
    }
}
