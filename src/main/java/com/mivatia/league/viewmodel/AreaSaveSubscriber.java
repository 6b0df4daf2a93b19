/*
 * Handles the reply to the save request sent by AreaViewModel.submit. The loading base handles the
 * response first, then the order id is broadcast on the RxBus as a StringResult, and the screen
 * closes.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.event.StringResult;
import com.mivatia.league.util.LoadingSubscriber;

class AreaSaveSubscriber extends LoadingSubscriber {
    final AreaViewModel viewModel;

    AreaSaveSubscriber(AreaViewModel areaViewModel, BaseActivity baseActivity) {
        super(baseActivity);
        this.viewModel = areaViewModel;
    }

    /**
     * The context must be a BaseActivity, since it is cast here to finish the screen.
     */
    public void handleAreaSaved(ResponseModel rResponseModel) {
        super.onNext(rResponseModel);
        StringResult event = new StringResult();
        // Any StringResult observer gets this order id, such as the one ScareOrderViewModel
        // registers in onCreate.
        event.value = this.viewModel.orderId;
        RxBus.getDefault().post(event);
        ((BaseActivity) this.viewModel.context).finish();
    }

    @Override
    public void onNext(Object o) {
        handleAreaSaved((ResponseModel) o);
    }
}
