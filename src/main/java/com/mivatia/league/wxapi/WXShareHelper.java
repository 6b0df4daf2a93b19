/*
 * Shares to WeChat, either to a chat or to the timeline, through a WeChat API created and
 * registered in the constructor. Both public methods route to sendShare, which substitutes the
 * invitation code and then sends a plain text message when there is no link, or a webpage message
 * with a local thumbnail when there is a link but no image URL. With an image URL it downloads the
 * image first through LogoDownloader and lets ShareImageSubscriber send the message. The activity
 * and API fields are package-visible because ShareImageSubscriber reads them.
 */
package com.mivatia.league.wxapi;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.draroro.util.FileUtils;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 微信分享
 */
public class WXShareHelper {
    BaseActivity activity;
    IWXAPI wxApi;

    public WXShareHelper(BaseActivity activity){
        this.activity = activity;
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Placeholder and rcode handling match WeiboShareActivity.shareToWeibo: for example the link
     * a/b becomes a/b?rcode=CODE, and null values skip these steps.
     */
    private void sendShare(String title, String description, String imageUrl, String actionUrl, int logo, int scene){
        if(title != null)
            title = title.replace("{invitationcode}", App.getInstance().getUserInfo().InvitationCode);
        if(description != null)
            description = description.replace("{invitationcode}", App.getInstance().getUserInfo().InvitationCode);
        if(actionUrl != null){
            if (actionUrl.contains("?"))
                actionUrl += "&rcode=" + App.getInstance().getUserInfo().InvitationCode;
            else
                actionUrl += "?rcode=" + App.getInstance().getUserInfo().InvitationCode;
        }

        WXWebpageObject webpageObject;
        WXMediaMessage wxMediaMessage;
        SendMessageToWX.Req wxReq;
        WXTextObject wxTextObject;

        // With no link the title becomes the text object's text, and imageUrl and logo are not
        // used.
        if(TextUtils.isEmpty(actionUrl)){
            wxTextObject = new WXTextObject();
            wxTextObject.text = title;
            wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = wxTextObject;
            wxMediaMessage.description = description;
            wxReq = new SendMessageToWX.Req();
            wxReq.transaction = String.valueOf(System.currentTimeMillis());
            wxReq.message = wxMediaMessage;
            wxReq.scene = scene;

            wxApi.sendReq(wxReq);
        }else {
            webpageObject = new WXWebpageObject();
            wxMediaMessage = new WXMediaMessage(webpageObject);
            webpageObject.webpageUrl = actionUrl;
            wxMediaMessage.title = title;
            wxMediaMessage.description = description;

            if(TextUtils.isEmpty(imageUrl)) {
                // A positive logo is used as a drawable resource id; zero or a negative value
                // falls back to the app logo.
                if (logo > 0) {
                    wxMediaMessage.setThumbImage(FileUtils.toBitmap(ContextCompat.getDrawable(activity, logo)));
                } else {
                    wxMediaMessage.setThumbImage(FileUtils.toBitmap(ContextCompat.getDrawable(activity, R.mipmap.logo)));
                }
                wxReq = new SendMessageToWX.Req();
                wxReq.transaction = String.valueOf(System.currentTimeMillis());
                wxReq.message = wxMediaMessage;
                wxReq.scene = scene;

                wxApi.sendReq(wxReq);
            }else{
                // The send happens later on the main thread: ShareImageSubscriber sends the
                // request and dismisses this loading indicator, so sendShare returns before the
                // share goes out.
                activity.showLoading("");
                Observable.create(new LogoDownloader(this, imageUrl))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ShareImageSubscriber(this, wxMediaMessage, scene));
            }
        }
    }

    /**
     * 微信朋友
     */
    public void shareToSession(String title, String description, String imageUrl, String actionUrl, int logo){
        // Exceptions thrown synchronously in sendShare are printed and swallowed, so the caller
        // gets no sign of failure; errors in the download path are left to ShareImageSubscriber.
        try{
            sendShare(title, description, imageUrl, actionUrl, logo, SendMessageToWX.Req.WXSceneSession);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 微信朋友圈
     */
    public void shareToTimeline(String title, String description, String imageUrl, String actionUrl, int logo){
        // Same handling as shareToSession, aimed at the timeline scene instead of a chat.
        try {
            sendShare(title, description, imageUrl, actionUrl, logo, SendMessageToWX.Req.WXSceneTimeline);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
