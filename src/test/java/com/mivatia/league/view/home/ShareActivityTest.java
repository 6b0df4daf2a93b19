/*
 * Checks the share screen: each target button calls its SDK, shows a failure toast where the SDK
 * reports one, and closes the screen. Every test starts the live server and signs in a fresh user,
 * and open builds a share screen whose link points at that server. No QQ, Weibo or WeChat app is
 * present in the test, so every share fails. The WeChat outcome shows up only in that SDK's log.
 * The last two tests check that a recreated Weibo screen does not share again and that a failed
 * thumbnail download removes any earlier thumbnail.
 */
package com.mivatia.league.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.mivatia.league.App;

import com.mivatia.league.LiveServer;
import com.mivatia.league.weibo.WeiboShareActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
        LiveServer.signIn(LiveServer.newUser("分享"));
    }

    ShareActivity open() {
        // The share text holds an {invitationcode} placeholder, and resource 0 passes a zero image
        // resource.
        Intent intent = new Intent().putExtra("obj", "邀请好友").putExtra("extra", "邀请码 {invitationcode}")
                .putExtra("url_link", server.baseUrl() + "/page/inviteshare").putExtra("resource", 0);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void eachTargetCallsItsSdkShowsTheOutcomeAndCloses() {
        ShareActivity share = open();
        share.binding.shareQQ.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The QQ SDK reports failure through a main looper callback, so idling first is needed
        // before the toast can be read.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // Clearing toasts makes each later check see only the toast of its own target.
        ShadowToast.reset();
        share = open();
        share.binding.shareWeibo.performClick();
        assertTrue(share.isFinishing());
        // Weibo is not shared from this screen; it hands the share to a separate Weibo activity,
        // which then fails and closes.
        Intent weibo = shadowOf(share).getNextStartedActivity();
        assertEquals(WeiboShareActivity.class.getName(), weibo.getComponent().getClassName());
        WeiboShareActivity sent = Robolectric.buildActivity(WeiboShareActivity.class, weibo).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isFinishing());

        ShadowToast.reset();
        share = open();
        share.binding.shareWXFriend.performClick();
        assertTrue(share.isFinishing());
        share = open();
        share.binding.shareWXCircle.performClick();
        assertTrue(share.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The WeChat targets show no toast at all, so the only trace of the two attempts is the
        // SDK log checked below.
        assertNull(ShadowToast.getTextOfLatestToast());
        // the WeChat SDK got both requests and, with no WeChat app, sent neither
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.startsWith("sendReq failed")).count());
    }

    @Test
    public void aRecreatedWeiboShareDoesNotShareAgain() {
        Intent intent = new Intent().putExtra("obj", "邀请好友").putExtra("url_link", server.baseUrl() + "/page/inviteshare");
        // Passing a saved-state Bundle makes setup act like a recreation, which must not start a
        // share, so there is no toast and the screen stays open.
        WeiboShareActivity recreated = Robolectric.buildActivity(WeiboShareActivity.class, intent).setup(new Bundle()).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(recreated.isFinishing());
    }

    @Test
    public void aFailedThumbnailDownloadLeavesNoEarlierThumbnail() throws Exception {
        File thumb = new File(App.getInstance().getTempDir(), "share_logo.jpg");
        // A three-byte file stands in the thumbnail's place so the test can see whether it is
        // removed.
        Files.write(thumb.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent().putExtra("obj", "邀请好友").putExtra("other", server.baseUrl() + "/files/none.jpg")
                .putExtra("url_link", server.baseUrl() + "/page/inviteshare");
        Robolectric.buildActivity(ShareActivity.class, intent).setup().get().binding.shareWXFriend.performClick();
        // The send failure is logged only after the download of the missing picture has failed, so
        // the file check below comes after that attempt.
        LiveServer.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(thumb.exists());
    }
}
