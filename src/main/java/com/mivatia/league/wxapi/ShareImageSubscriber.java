/*
 * Completes a WeChat webpage share once LogoDownloader emits. It sets the message thumbnail from
 * the downloaded file, or from the app logo when no file exists, and then sends the request to the
 * scene it was given. onError does the same with the app logo, so the share is still sent when the
 * download observable fails.
 */
package com.mivatia.league.wxapi;

import android.support.v4.content.ContextCompat;

import com.draroro.util.FileUtils;
import com.mivatia.league.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;

import rx.Subscriber;

class ShareImageSubscriber extends Subscriber {
    final WXShareHelper helper;
    final WXMediaMessage message;
    final int scene;

    ShareImageSubscriber(WXShareHelper helper, WXMediaMessage message, int scene) {
        this.helper = helper;
        this.message = message;
        this.scene = scene;
    }

    /**
     * Runs on the main thread, as WXShareHelper observes there; loading is shown again and
     * dismissed right after sendReq, ending the indicator sendShare raised before the download.
     */
    public void onLogoReady(File file) {
        helper.activity.showLoading("");
        if (file.exists())
            message.setThumbImage(FileUtils.toBitmap(file));
        else
            message.setThumbImage(FileUtils.toBitmap(ContextCompat.getDrawable(helper.activity, R.mipmap.logo)));

        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        wxReq.transaction = String.valueOf(System.currentTimeMillis());
        wxReq.message = message;
        wxReq.scene = scene;

        helper.wxApi.sendReq(wxReq);
        helper.activity.dismissLoading();
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Mirrors onLogoReady with the app logo as thumbnail, so an error still sends the share and
     * dismisses the loading indicator.
     */
    @Override
    public void onError(Throwable e) {
        helper.activity.showLoading("");
        message.setThumbImage(FileUtils.toBitmap(ContextCompat.getDrawable(helper.activity, R.mipmap.logo)));

        SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        wxReq.transaction = String.valueOf(System.currentTimeMillis());
        wxReq.message = message;
        wxReq.scene = scene;

        helper.wxApi.sendReq(wxReq);
        helper.activity.dismissLoading();
    }

    @Override
    public void onNext(Object object) {
        this.onLogoReady((File) object);
    }
}
