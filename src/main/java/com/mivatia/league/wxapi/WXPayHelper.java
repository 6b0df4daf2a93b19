/*
 * Starts a WeChat payment: sendPayRequest copies the server-prepared payment fields of a PayModel
 * into a PayReq, registers the model's app id and sends the request.
 */
package com.mivatia.league.wxapi;

import android.app.Activity;

import com.mivatia.league.model.PayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayHelper{
    private Activity activity;
    private IWXAPI wxApi;
    /**
     * One PayReq is reused across calls; each call overwrites the same seven fields before
     * sending.
     */
    private PayReq payReq;

    public WXPayHelper(Activity activity){
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        payReq = new PayReq(); //create PayReq
    }

    public void sendPayRequest(PayModel payModel){
        // A null model sends nothing and raises no error, so the caller gets no sign that no
        // payment started.
        if(payModel != null){
            payReq.appId = payModel.appid;
            payReq.partnerId = payModel.partnerid;
            payReq.prepayId = payModel.prepayid;
            payReq.packageValue = payModel.packagevalue;
            payReq.nonceStr = payModel.noncestr;
            payReq.timeStamp = payModel.timestamp;
            payReq.sign = payModel.sign;

            wxApi.registerApp(payModel.appid);
            wxApi.sendReq(payReq);
        }
    }
}
