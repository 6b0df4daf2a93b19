/*
 * Pays for an order of selected items. startPay sends amount2, the password from passwordText and
 * the joined selectedIds to PayApi.createOrder, and keeps the request in the inherited
 * shareRequest. When a response arrives, it routes the returned PayModel by pay type. amount2 and
 * selectedIds must be set before startPay.
 */
package com.mivatia.league.profile.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.CollectionUtil;
import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.alipay.AlipayHelper;
import com.mivatia.league.api.request.PayApi;
import com.mivatia.league.event.FooterVisibleEvent;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.pay.viewmodel.PayViewModel;
import com.mivatia.league.subscriber.ApiSubscriber;
import com.mivatia.league.wxapi.WechatPayHelper;

import java.util.ArrayList;

public class QSPayViewModel extends PayViewModel {

    public float amount2;
    public ArrayList<String> selectedIds;

    public QSPayViewModel(Context context) {
        super(context);
    }

    @Override
    public void startPay(final int payType) {
        shareRequest = PayApi.getInstance().createOrder(
                payType,
                amount2,
                passwordText.get(),
                CollectionUtil.join(selectedIds)

        ).subscribe(new ApiSubscriber((BaseActivity) context) {
            @Override
            public void onStart() {
                ((BaseActivity) QSPayViewModel.this.context).showProgress("订单提交中...");
            }

            @Override
            public void onNext(Object o) {
                final ResponseModel response = (ResponseModel) o;
                // ApiSubscriber's own handling runs on the response before the pay type is
                // checked.
                super.onNext(response);
                PayModel payModel = (PayModel) response.object;
                // Types 3 and 6 open Alipay with payModel.url, and types 2 and 5 hand the whole
                // PayModel to WeChat. Any other type, such as 1, only posts a FooterVisibleEvent
                // with visible set to true.
                if (payType == 3 || payType == 6)
                    new AlipayHelper((Activity) QSPayViewModel.this.context).pay(payModel.url);
                else if (payType == 2 || payType == 5) {
                    new WechatPayHelper((Activity) QSPayViewModel.this.context).pay(payModel);
                } else {
                    FooterVisibleEvent fv = new FooterVisibleEvent();
                    fv.visible = true;
                    EventBus.getInstance().post(fv);
                }
            }
        });
    }
}
