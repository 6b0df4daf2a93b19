/*
 * Handles a won prize for an order. openAddress lets the user enter a delivery address. Otherwise
 * showExchangeDialog offers the prize for DiscountGoldPrice gold, and confirming it calls
 * exchange, which sends GetPrizeRequest. The event subscription opened in onCreate passes
 * StringResult events to ScarePrizeEventSubscriber until onCleared.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.DialogUtil;
import com.draroro.util.EventBus;
import com.draroro.viewmodel.ViewModelBase;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetPrizeRequest;
import com.mivatia.league.event.StringResult;
import com.mivatia.league.model.ScareOrderModel;
import com.mivatia.league.view.scare.ScareAddressActivity;

import rx.Subscription;

public class ScarePrizeViewModel extends ViewModelBase {
    /**
     * Must be set before any method here runs, since each one reads it.
     */
    public ScareOrderModel order;

    private BaseRequest exchangeRequest;
    private Subscription eventSubscription;

    public ScarePrizeViewModel(Context context) {
        super(context);
    }

    final void exchange(){
        // context must be a BaseActivity; the arguments after OrderId are passed as they stand.
        exchangeRequest = GetPrizeRequest.create()
                .setParams(order.OrderId,2,null,null)
                .execute(new ScarePrizeSubscriber(this, (BaseActivity) context));
    }

    public void openAddress(){
        ScareAddressActivity.startWithOrderId((Activity)context,order.OrderId);
    }

    public void showExchangeDialog(){
        DialogUtil.showConfirm(context,
                null,
                String.format("本奖品可折算成%.2f金币，是否选择折算？",order.DiscountGoldPrice),
                "确定",
                new ScarePrizeConfirmListener(this),
                "取消",
                new ScarePrizeDismissListener(this));
    }

    @Override
    public void onCreate() {
        // Opened once in onCreate and released in onCleared.
        eventSubscription = EventBus.getInstance().toObservable(StringResult.class)
                .subscribe(new ScarePrizeEventSubscriber(this));
    }

    @Override
    public void onCleared() {
        if(exchangeRequest!=null){
            exchangeRequest.cancel();
        }
        if(eventSubscription!=null){
            eventSubscription.unsubscribe();
        }
    }
}
