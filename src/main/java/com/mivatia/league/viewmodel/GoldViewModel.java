/*
 * View model for the gold product screen. loadData sends a tokened GetRobProductRequest, and its
 * GoldCallback fills the adapter and goldModel. loadAds sends a tokened GetRobMoneyImageRequest
 * handled by RobMoneyImageSubscriber. registerEvents subscribes a GoldEventSubscriber to NamedFlag
 * events on the shared EventBus. release cancels both requests and drops the subscription,
 * checking each handle for null because either load or the registration may never have run.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.viewmodel.ListViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetRobMoneyImageRequest;
import com.mivatia.league.api.request.GetRobProductRequest;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.AdModel;
import com.mivatia.league.model.GoldItemModel;
import com.mivatia.league.model.GoldModel;
import com.mivatia.league.view.gold.GoldDetailActivity;
import com.mivatia.league.view.gold.GoldDoneActivity;
import com.mivatia.league.view.gold.GoldOrderActivity;
import com.mivatia.league.view.home.WebActivity;

import java.util.ArrayList;

import rx.Subscription;

public class GoldViewModel extends ListViewModel {

    private BaseRequest goldRequest;

    private BaseRequest adRequest;

    public ArrayList<AdModel> ads;
    /**
     * Set by GoldCallback on each response with a non-null object, so it holds the most recent
     * product data.
     */
    public GoldModel goldModel;

    private Subscription eventSubscription;

    public GoldViewModel(Context context) {
        super(context);
    }

    public void openGoldDetail(GoldItemModel goldItemModel) {
        GoldDetailActivity.launch((Activity) context, goldItemModel.ProductUrl);
    }

    @Override
    public void loadData() {
        // The context is cast to BaseActivity for the loading callback, so this view model must be
        // created with one.
        goldRequest = GetRobProductRequest
                .newInstance()
                .withToken()
                .execute(new GoldCallback(this, (BaseActivity) context));
    }

    @Override
    public void registerEvents() {
        eventSubscription = EventBus.getInstance()
                .toObservable(NamedFlag.class).subscribe(new GoldEventSubscriber(this));
    }

    @Override
    public void release() {
        if (goldRequest != null) goldRequest.cancel();
        if (adRequest != null) adRequest.cancel();
        if (eventSubscription != null) eventSubscription.unsubscribe();
    }

    public void loadAds() {
        adRequest = GetRobMoneyImageRequest
                .newInstance()
                .withToken()
                .execute(new RobMoneyImageSubscriber(this));

    }

    public void openDoneActivity() {
        GoldDoneActivity.launch((Activity) context);
    }

    public void openRules() {
        // Does nothing when the app config has no goldrules entry.
        if (App.getInstance().getConfig().goldrules != null) {
            WebActivity.start((Activity) context, App.getInstance().getConfig().goldrules.LinkUrl, "规则说明");
        }
    }

    public void openOrders() {
        GoldOrderActivity.launch((Activity) context);
    }
}
