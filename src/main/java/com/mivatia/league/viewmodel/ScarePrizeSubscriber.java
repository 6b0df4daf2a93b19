/*
 * Handles a successful prize save. After the loading base processes the reply, the view model's
 * order id is posted on the RxBus as a StringResult.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.StringResult;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class ScarePrizeSubscriber extends LoadingSubscriber {
    final ScarePrizeViewModel viewModel;

    ScarePrizeSubscriber(ScarePrizeViewModel scarePrizeViewModel, BaseActivity baseActivity) {
        super(baseActivity);
        this.viewModel = scarePrizeViewModel;
    }

    public void handlePrizeSaved(ResponseModel t) {
        super.onNext(t);
        StringResult event = new StringResult();
        // The view model's order must be set before the reply arrives. Any StringResult observer,
        // such as ScareOrderViewModel's, gets this id.
        event.value = this.viewModel.order.OrderId;
        RxBus.getDefault().post(event);
    }

    @Override
    public void onNext(Object o) {
        handlePrizeSaved((ResponseModel) o);
    }
}
