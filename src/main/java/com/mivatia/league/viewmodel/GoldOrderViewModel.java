/*
 * Lists orders from MyRobOrderListRequest for one type, page by page, through GoldOrderSubscriber.
 * An order can be redeemed through RedeemOrderRequest, and on success RedeemSubscriber marks that
 * order object as applied and updates its row in the adapter.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.MyRobOrderListRequest;
import com.mivatia.league.api.request.RedeemOrderRequest;
import com.mivatia.league.model.GoldOrderModel;
import com.mivatia.league.view.gold.GoldDetailActivity;

public class GoldOrderViewModel extends ListViewModel {
    /**
     * Set once at construction and sent with every list request together with page.
     */
    public int type;
    private BaseRequest listSubscription;
    private BaseRequest redeemSubscription;

    public GoldOrderViewModel(Context context,int type) {
        super(context);
        this.type = type;
    }

    public void redeemOrder(GoldOrderModel order) {
        // Sends the order's OrderId. RedeemSubscriber keeps the same order object, so it can edit
        // it and find its row by indexOf.
        redeemSubscription = RedeemOrderRequest.newInstance().withOrderId(order.OrderId).execute(new RedeemSubscriber(this, (BaseActivity) context, order));
    }

    public void openOrderDetail(GoldOrderModel order) {
        // The detail page opens by ProductUrl.
        GoldDetailActivity.launch((Activity) context, order.ProductUrl);
    }

    @Override
    public void loadList() {
        listSubscription = MyRobOrderListRequest.newInstance().withTypeAndPage(type,page).execute(new GoldOrderSubscriber(this));
    }

    @Override
    public void release() {
        if (listSubscription != null) {
            listSubscription.cancel();
        }
        if (redeemSubscription != null) {
            redeemSubscription.cancel();
        }
    }
}
