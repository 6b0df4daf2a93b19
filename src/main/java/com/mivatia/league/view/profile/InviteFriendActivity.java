/*
 * Builds the invite screen from the signed-in user's profile and the cached config. The nickname
 * and invitation code are filled in at once, and the invite share content is read from config. An
 * invite request is then fired, and InviteFriendSubscriber handles its result with this activity.
 * loadQrCode draws any given URL as the QR image. The share methods read the shared share field
 * and each does nothing while it is null. Result intents are handed to ShareManager, and onDestroy
 * cancels the stored request.
 */
package com.mivatia.league.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.InviteFriendRequest;
import com.mivatia.league.binding.InviteFriendBinding;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.qrcode.QrCodeUtils;
import com.mivatia.league.share.ShareManager;
import com.mivatia.league.weibo.WeiboShareActivity;
import com.mivatia.league.wxapi.WXShareHelper;

/**
 * The user's invitation code and the QR code of the invite link, with the invite share (config
 * inviteshare) to Weibo, WeChat Moments, a WeChat chat and QQ. The share helpers add the code.
 */
public class InviteFriendActivity extends BaseActivity {

    InviteFriendBinding binding;
    ShareManager shareManager;
    ConfigModel.ConfigInfoModel share;
    /**
     * Kept only so onDestroy can cancel the invite request if the screen closes first.
     */
    private BaseRequest request;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InviteFriendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invitefriend);
        initToolbar();
        // A signed-in user is required, because the nickname and code are read straight from it.
        UserModel user = App.getInstance().getUserInfo();
        binding.nickName.setText(user.NickName);
        // append rather than setText, so the code is added after any text the layout already puts
        // in this view.
        binding.invitationCode.append(user.InvitationCode);
        binding.shareWeibo.setOnClickListener(new InviteSendClickListener(this));
        binding.shareWXCircle.setOnClickListener(new InviteCopyClickListener(this));
        binding.shareWXFriend.setOnClickListener(new InviteShareClickListener(this));
        binding.shareQQ.setOnClickListener(new InviteBackClickListener(this));
        shareManager = new ShareManager(this);
        // Tencent setup has to run here, before any shareByQq call can use the manager.
        shareManager.initTencent();
        // This can be null when the config has no inviteshare, and then every share method below
        // does nothing.
        share = App.getInstance().getConfig().inviteshare;
        request = InviteFriendRequest.create().withToken().execute(new InviteFriendSubscriber(this, this));
    }

    void loadQrCode(String url) {
        // The QR bitmap is sized from 200 dp converted to pixels, so its size follows the screen
        // density.
        int size = KeyboardUtil.dpToPx(200);
        binding.image.setImageBitmap(QrCodeUtils.encodeQrCode(url, size));
    }

    void shareByWeibo() {
        if (share != null) {
            WeiboShareActivity.start(this, share.Title, share.Content, share.LinkUrl);
        }
    }

    void shareByWechatMoments() {
        if (share != null) {
            // Passes a null image and 0 as the last argument. Only shareToTimeline versus
            // shareToSession sets this apart from shareByWechat.
            new WXShareHelper(this).shareToTimeline(share.Title, share.Content, null, share.LinkUrl, 0);
        }
    }

    void shareByWechat() {
        if (share != null) {
            new WXShareHelper(this).shareToSession(share.Title, share.Content, null, share.LinkUrl, 0);
        }
    }

    /**
     * Shares to QQ. ShareManager closes this screen when QQ answers.
     */
    void shareByQq() {
        if (share != null) {
            shareManager.shareToQq(share.Title, share.Content, null, share.LinkUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, so ShareManager can see the answer to a QQ share started from
        // this screen.
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the invite request so it does not keep running for a destroyed screen.
        if (request != null) {
            request.cancel();
        }
    }
}
