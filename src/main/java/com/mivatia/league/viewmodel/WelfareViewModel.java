/*
 * Backs the welfare screen. loadList sends DiscoverRequest with the token through
 * WelfareListSubscriber, and the other methods open the web, scare, gold and dividend pages from
 * the activity context.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.DiscoverRequest;
import com.mivatia.league.view.dividend.DividendActivity;
import com.mivatia.league.view.gold.GoldActivity;
import com.mivatia.league.view.home.WebActivity;
import com.mivatia.league.view.scare.ScareActivity;

public class WelfareViewModel extends ListViewModel {
    private BaseRequest subscription;

    public WelfareViewModel(Context context) {
        super(context);
    }

    public void openWeb(String title, String url) {
        // The parameters arrive as (title, url), but start takes url before title.
        WebActivity.start((Activity) context, url, title);
    }


    @Override
    public void loadList() {
        // Only the token is attached, and page is not passed to this request.
        subscription = DiscoverRequest.newInstance().withToken().execute(new WelfareListSubscriber(this));
    }

    @Override
    public void cancelRequest() {
        if (subscription != null) {
            subscription.cancel();
        }
    }

    public void openScare() {
        ScareActivity.start((Activity) context);
    }

    public void openGold() {
        GoldActivity.launch((Activity) context);
    }

    public void openDividend() {
        DividendActivity.start((Activity) context);
    }
}
