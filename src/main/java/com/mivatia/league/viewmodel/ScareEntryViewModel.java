/*
 * Backs the entry screen of the product section. loadAds sends the image request with the token
 * straight to the caller's subscriber. openRules and openOrderList open other screens, and
 * onDestroy cancels the last image request.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.BaseViewModel;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.ScareImageRequest;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.view.home.WebActivity;
import com.mivatia.league.view.scare.ScareOrderActivity;

import rx.Subscriber;

public class ScareEntryViewModel extends BaseViewModel {
    private BaseRequest request;

    public ScareEntryViewModel(Context context) {
        super(context);
    }

    public void loadAds(Subscriber<ResponseModel> notify) {
        // Each call replaces request, so only the latest one is cancelled in onDestroy.
        this.request = ScareImageRequest.create().withToken().execute(notify);
    }

    public void openRules() {
        // If the config has no rules entry, nothing opens.
        if (App.getInstance().getConfig().onebuyrules != null) {
            WebActivity.start((Activity) this.context, App.getInstance().getConfig().onebuyrules.LinkUrl, "规则说明");
        }
    }

    public void openOrderList() {
        ScareOrderActivity.start((Activity) this.context);
    }

    @Override
    public void onDestroy() {
        if (this.request != null) {
            this.request.cancel();
        }
    }
}
