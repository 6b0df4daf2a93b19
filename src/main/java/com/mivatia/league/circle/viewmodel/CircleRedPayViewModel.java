/*
 * Starts payment for a red packet and routes the server's reply by payment type. Alipay types pass
 * the order URL to AlipayHelper, WeChat types pass the whole PayModel to WechatPayHelper, and any
 * other type posts FooterVisibleEvent so subscribed circle lists reload.
 */
package com.mivatia.league.circle.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.mivatia.league.alipay.AlipayHelper;
import com.mivatia.league.api.request.RedPayRequest;
import com.mivatia.league.event.FooterVisibleEvent;
import com.mivatia.league.model.PayModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.pay.viewmodel.PayViewModel;
import com.mivatia.league.wxapi.WechatPayHelper;

public class CircleRedPayViewModel extends PayViewModel {

    /**
     * Red packet id sent with the pay request; it must be set before startPay.
     */
    public long redId;

    public CircleRedPayViewModel(Context context) {
        super(context);
    }

    void onPayResult(int payType, ResponseModel response) {
        PayModel pay = (PayModel) response.object;
        // Types 3 and 6 go to Alipay and types 2 and 5 to WeChat; a type such as 1 falls to the
        // default branch and only triggers the list reload.
        switch (payType) {
            case 3:
            case 6:
                AlipayHelper alipay = new AlipayHelper((Activity) context);
                alipay.pay(pay.url);
                break;
            case 2:
            case 5:
                WechatPayHelper wechat = new WechatPayHelper((Activity) context);
                wechat.pay(pay);
                break;
            default:
                FooterVisibleEvent event = new FooterVisibleEvent();
                event.visible = true;
                EventBus.getInstance().post(event);
                break;
        }
    }

    @Override
    public void startPay(final int payType) {
        // password.get() is read when the request starts. The error and completion callbacks are
        // empty, so only a successful response reaches onPayResult.
        payRequest = RedPayRequest.getInstance().pay(redId, payType, password.get()).executeWithContext(context,
                response -> onPayResult(payType, response),
                throwable -> {
                },
                () -> {
                });
    }
}
