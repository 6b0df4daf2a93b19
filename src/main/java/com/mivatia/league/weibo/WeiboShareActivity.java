/*
 * Shares a title, text and optional link to Weibo and reports the outcome. start packs the three
 * values into intent extras; onCreate creates and registers the share API and, on a fresh
 * creation, calls shareToWeibo. That method fills in the user's invitation code, builds a text
 * message or a text-plus-webpage message, and sends it with any stored access token and a
 * WeiboAuthCallback. The SDK's reply comes back through onNewIntent, or onCreate for a recreated
 * activity, into onResponse, which toasts the result, may post a ShareSuccessFlag and finishes.
 */
package com.mivatia.league.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.event.ShareSuccessFlag;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Weibo share activity.
 */
public class WeiboShareActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * Set in onCreate; shareToWeibo, onNewIntent and the response handling all use it, so they
     * depend on onCreate having run first.
     */
    private IWeiboShareAPI shareApi = null;

    /**
     * The extra keys obj, extra and url_link must match those onCreate reads back as title, text
     * and link.
     */
    public static void start(Activity activity, String title, String text, String urlLink) {
        Intent intent = new Intent(activity, WeiboShareActivity.class);
        intent.putExtra("obj", title);
        intent.putExtra("extra", text);
        intent.putExtra("url_link", urlLink);
        activity.startActivity(intent);
    }

    /**
     * Each {invitationcode} in title and description becomes the current user's invitation code,
     * and a non-null actionUrl gains an rcode parameter, joined with & when it already has a ? and
     * with ? otherwise; for example a/b?x=1 becomes a/b?x=1&rcode=CODE, and a/b becomes
     * a/b?rcode=CODE. Null values skip these steps.
     */
    public void shareToWeibo(String title, String description, String imageUrl, String actionUrl){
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

        //  create sharing message object.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // A non-empty link adds a webpage object with the app logo as its thumbnail next to the
        // text; without one only text is sent. In both cases the text is title, a space, then
        // description, so a null part appears as the word null.
        if(!TextUtils.isEmpty(actionUrl)){
            WebpageObject mediaObject = new WebpageObject();
            mediaObject.identify = Utility.generateGUID();
            mediaObject.title = title;
            mediaObject.description = description;
            mediaObject.actionUrl = actionUrl;
            mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            TextObject textObject = new TextObject();
            textObject.text = title + " " + description;
            textObject.description = description;
            weiboMessage.textObject = textObject;
            weiboMessage.mediaObject = mediaObject;
        }else{
            TextObject textObject = new TextObject();
            textObject.text = title + " " + description;
            textObject.description = description;
            weiboMessage.textObject = textObject;
        }

        // create request object.
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as this request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // create authentication object.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.shareapp.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // With no stored token an empty string is sent; the WeiboAuthCallback passed below
        // receives the authorization result and saves the new token.
        Oauth2AccessToken accessToken = WeiboTokenStore.readToken(this);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // execute the request.
        shareApi.sendRequest(this, request, authInfo, token, new WeiboAuthCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);

        // create shareApi
        shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // Registration comes before both sharing and response handling, which follow in this
        // method.
        shareApi.registerApp();
        // A recreated activity passes its intent to the SDK so a response it carries reaches
        // onResponse; only a new one shares.
        if(savedInstanceState != null) {
            shareApi.handleWeiboResponse(this.getIntent(), this);
        } else {
            shareToWeibo(getIntent().getStringExtra("obj"), getIntent().getStringExtra("extra"), null, getIntent().getStringExtra("url_link"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replies that reach an activity already running arrive here rather than in onCreate.
        shareApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseRes) {
        // A null response is ignored and leaves the activity open.
        if(baseRes != null) {
            // An error code other than OK, cancel or fail shows no toast but still finishes the
            // activity.
            switch (baseRes.errCode){
                case WBConstants.ErrorCode.ERR_OK:
                    Toast.makeText(this, R.string.toast_share_success, Toast.LENGTH_SHORT).show();
                    // Share type 1 also posts a true ShareSuccessFlag event on success; other types only
                    // get the toast.
                    if(App.getInstance().getShareType() == 1) {
                        ShareSuccessFlag successFlag = new ShareSuccessFlag();
                        successFlag.value = true;
                        EventBus.getDefault().post(successFlag);
                    }
                    break;
                case WBConstants.ErrorCode.ERR_CANCEL:
                    Toast.makeText(this, R.string.toast_share_cancel, Toast.LENGTH_SHORT).show();
                    break;
                case WBConstants.ErrorCode.ERR_FAIL:
                    Toast.makeText(this, R.string.toast_share_fail, Toast.LENGTH_SHORT).show();
                    break;
            }
            this.finishWithoutAnimation();
        }
    }
}
