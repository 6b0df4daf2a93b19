package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.GoldOrderModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class RedeemSubscriber extends LoadingSubscriber {
    final GoldOrderViewModel viewModel;
    final GoldOrderModel order;

    RedeemSubscriber(GoldOrderViewModel viewModel, BaseActivity activity, GoldOrderModel order) {
        super(activity);
        this.viewModel = viewModel;
        this.order = order;
    }

    /**
     * After the base onNext, HasRedeem is set on the order object itself.
     */
    public void onRedeemed(ResponseModel response) {
        super.onNext(response);
        order.HasRedeem = GoldOrderModel.HasRedeem_Has_Apply;
        // Matching uses indexOf; the row is updated in place so it rebinds. If the order is
        // absent, only the object changes.
        int index = viewModel.adapter.indexOf(order);
        if (index != -1) {
            viewModel.adapter.update(order, index);
        }
    }


    @Override
    public void onNext(Object o) {
        onRedeemed((ResponseModel) o);
    }
}
