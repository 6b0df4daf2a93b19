/*
 * Handles the reply to the buy request from ScarePayViewModel.submitPay. The channel chosen in the
 * view model decides where the returned PayModel goes: to WXPayHelper, to PayManager, or straight
 * into an RxBus success event.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.util.RxBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.pay.PayManager;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.wxapi.WXPayHelper;

class PaySubscriber extends LoadingSubscriber {
    final ScarePayViewModel viewModel;

    PaySubscriber(ScarePayViewModel scarePayViewModel, BaseActivity baseActivity) {
        super(baseActivity);
        this.viewModel = scarePayViewModel;
    }

    public void handlePayResult(ResponseModel t) {
        // super.onNext runs first so the loading base sees the reply before it is read. The
        // reply's object must be a PayModel.
        super.onNext(t);
        PayModel result = (PayModel) t.object;
        // Channel 2 sends the whole PayModel to WXPayHelper; channel 3 passes only its url to
        // PayManager. Neither of these two posts a NamedFlag here.
        if (this.viewModel.channel == 2) {
            new WXPayHelper((Activity) this.viewModel.context).sendPayRequest(result);
        } else if (this.viewModel.channel == 3) {
            new PayManager((Activity) this.viewModel.context).pay(result.url);
        } else {
            // For other channels success is posted as a NamedFlag with value true.
            // ScarePayEventSubscriber then shows the message and closes the screen.
            NamedFlag event = new NamedFlag();
            event.value = Boolean.valueOf(true);
            event.label = t.message;
            RxBus.getDefault().post(event);
        }
    }

    @Override
    public void onNext(Object o) {
        handlePayResult((ResponseModel) o);
    }

    /**
     * onStart shows its own loading text and does not call super.onStart, so the base class's
     * start handling is replaced.
     */
    @Override
    public void onStart() {
        ((BaseActivity) this.viewModel.context).showLoading("订单提交中...");
    }
}
