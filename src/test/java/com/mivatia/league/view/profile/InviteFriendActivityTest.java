/*
 * Opens the invite screen from the profile tab for a fresh user and checks the name and invitation
 * code it shows. It then decodes the QR image with ZXing and checks it gives the server's invite
 * page link with that code. Finally it tries each share target: Weibo starts WeiboShareActivity
 * with the share text, the two WeChat targets each log one sendReq line, and QQ ends with a
 * share-failed toast and the screen finishing.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivatia.league.LiveServer;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.weibo.WeiboShareActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {
    private LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void invitationCodeQrCodeAndShares() throws Exception {
        UserModel me = LiveServer.signIn(LiveServer.newUser("小孙"));
        MainActivity main = ProfileKit.profileTab();
        InviteFriendActivity invite = ProfileKit.openFromProfile(main, "邀请好友", InviteFriendActivity.class);
        assertEquals("小孙", invite.binding.nickName.getText().toString());
        assertEquals("我的邀请码：" + me.InvitationCode, invite.binding.invitationCode.getText().toString());

        // The image is polled until it holds a bitmap before its pixels are read.
        LiveServer.waitUntil(() -> invite.binding.image.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) invite.binding.image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The PURE_BARCODE hint lets the reader take the whole bitmap as the code instead of
        // searching for one inside it.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals(server.baseUrl() + "/page/invite?code=" + me.InvitationCode, link);

        tap(invite.binding.getRoot(), "微博");
        assertEquals("邀请好友加入自己人联盟", ProfileKit.next(invite, WeiboShareActivity.class).getStringExtra("obj"));
        // Clearing the log first means the count below covers only the two WeChat taps.
        ShadowLog.clear();
        tap(invite.binding.getRoot(), "朋友圈");
        tap(invite.binding.getRoot(), "微信好友");
        // both reach WeChat's own SDK, which finds no WeChat here
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("sendReq")).count());
        tap(invite.binding.getRoot(), "QQ");
        LiveServer.waitUntil(invite::isFinishing);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
