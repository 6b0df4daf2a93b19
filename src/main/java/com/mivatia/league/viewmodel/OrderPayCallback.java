/*
 * Handles the order submission response for an OrderPayViewModel by routing payment on payType.
 * Type 2 sends the returned PayModel to WXPayHelper, and type 3 passes its url to PayManager. Any
 * other type posts a NamedFlag carrying true and the server message, which OrderEventSubscriber
 * shows as a toast before closing the screen.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.pay.PayManager;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.wxapi.WXPayHelper;

class OrderPayCallback extends LoadingSubscriber {

    final OrderPayViewModel viewModel;

    OrderPayCallback(OrderPayViewModel owwer, BaseActivity view) {
        super(view);
        this.viewModel = owwer;
    }

    public void onPaySuccess(ResponseModel responseModel) {
        super.onNext(responseModel);
        PayModel payModel = (PayModel) responseModel.object;

        // 2: WeChat, 3: payment url, otherwise report the result at once
        if (viewModel.payType == 2) {
            new WXPayHelper((Activity) viewModel.context).sendPayRequest(payModel);
        } else if (viewModel.payType == 3) {
            new PayManager((Activity) viewModel.context).pay(payModel.url);
        } else {
            // The flag carries true so the event subscriber finishes the activity after showing
            // the message.
            NamedFlag flag = new NamedFlag();
            flag.value = true;
            flag.label = responseModel.message;
            EventBus.getInstance().post(flag);
        }
    }

    // Overrides
    @Override
    public void onStart() {
        ((BaseActivity) viewModel.context).showLoading("订单提交中...");
    }

    @Override
    public void onNext(Object obj) {
        onPaySuccess((ResponseModel) obj);
    }
}
