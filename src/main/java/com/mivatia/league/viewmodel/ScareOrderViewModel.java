/*
 * Pages the user's orders through MyScareOrderListRequest and ScareOrderSubscriber, and opens a
 * prize screen or a product page for a tapped order. onDestroy cancels the last page request and
 * ends the RxBus subscription.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.RxBus;
import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.MyScareOrderListRequest;
import com.mivatia.league.event.StringResult;
import com.mivatia.league.model.ScareOrderModel;
import com.mivatia.league.view.scare.ScareDetailActivity;
import com.mivatia.league.view.scare.ScarePrizeActivity;

import rx.Subscription;

/**
 * The user's order list of one type. It also observes StringResult events between onCreate and
 * onDestroy.
 */
public class ScareOrderViewModel extends ListViewModel {
    private BaseRequest request;
    /**
     * Subscription to StringResult events that is made in onCreate, which must run before
     * onDestroy can release it.
     */
    private Subscription subscription;
    /**
     * Order type sent with every page request, as given to the constructor.
     */
    public int type;

    public ScareOrderViewModel(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void openPrize(ScareOrderModel model) {
        ScarePrizeActivity.start((Activity) this.context, model);
    }

    public void openOrderProduct(ScareOrderModel model) {
        ScareDetailActivity.start((Activity) this.context, model.ProductUrl);
    }

    @Override
    public void loadData() {
        // Parameter order here is type then page.
        this.request = MyScareOrderListRequest.create().setParams(this.type, this.page).execute(new ScareOrderSubscriber(this));
    }

    @Override
    public void onDestroy() {
        if (this.request != null) {
            this.request.cancel();
        }
        // Unsubscribing stops further events from reaching ScareOrderEventSubscriber after the
        // screen is destroyed.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public void onCreate() {
        // StringResult is posted by AreaSaveSubscriber and ScarePrizeSubscriber when their
        // requests succeed, and each post reaches ScareOrderEventSubscriber.
        this.subscription = RxBus.getDefault().observe(StringResult.class).subscribe(new ScareOrderEventSubscriber(this));
    }
}
