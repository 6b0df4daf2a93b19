/*
 * Drives the home screen's profile tab against the live league server. The first test prepares
 * server state through the app's own requests: a follower, credited funds and an uploaded avatar.
 * It then builds MainActivity and checks the tab by polling the fragment's binding after the first
 * load, after switching tabs away and back, and after a pause and resume. The second test follows
 * the wallet and my-page rows, checking the wallet URL and the page the server returns for it.
 * ProfileKit finds the tab bar, the fragment, rows by their text and the screens that were
 * started.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.LiveServer.call;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import android.view.View;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.FocusFriendRequest;
import com.mivatia.league.api.request.UnionRewardDrawRequest;
import com.mivatia.league.api.request.UpdateUserIconRequest;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.binding.FragmentProfileBinding;
import com.mivatia.league.view.contact.ContactDetailActivity;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.home.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * Kept from setUp for crediting funds and building page URLs.
     */
    private LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void profileTabShowsTheUserAndReloadsWhenShownAndResumed() throws Exception {
        String me = LiveServer.newUser("阿明"), fan = LiveServer.newUser("阿芳");
        // The follow is sent while signed in as the fan, so it targets myId. Signing in as me
        // again makes every later request act on me.
        long myId = LiveServer.signIn(me).UserId;
        LiveServer.signIn(fan);
        call(FocusFriendRequest.create().withFriendUserId(myId));
        LiveServer.signIn(me);
        server.credit(me, 0, 0, 0, 900);
        // A real 60×60 PNG is written so that the upload carries a decodable image, which the
        // header must later show as a Glide bitmap.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        call(UpdateUserIconRequest.create().setImageFile(picture.getPath()));

        // The controller is kept so that the same activity can be paused and resumed later in the
        // test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        View tabs = ProfileKit.tabs(ProfileKit.profileTab(main));
        FragmentProfileBinding b = ProfileKit.profile(main.get()).getBinding();
        // the unread count comes with the next message check, two minutes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        LiveServer.waitUntil(() -> "阿明".contentEquals(b.nickName.getText()) && b.messageNum.getVisibility() == View.VISIBLE);
        assertEquals("好友：0人", b.friendNum.getText().toString());
        // The single follow from the fan shows as one fan and no friend.
        assertEquals("粉丝：1人", b.fansNum.getText().toString());
        assertEquals("1", b.messageNum.getText().toString());
        LiveServer.waitUntil(() -> b.headerImage.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        // not yet a union member: the recommendations and the union reward show
        assertEquals(View.VISIBLE, b.unionReardStatusLayout.getVisibility());
        assertEquals("0", b.unionReardStatus.getText().toString());
        assertEquals("1000.0", b.unionReardBalance.getText().toString());

        // the union reward withdrawn: shown again, the tab hides the figures and greets the new member once
        call(UnionRewardDrawRequest.create().setParams("王明", "110101199001011234"));
        // Leaving the profile tab and returning to it makes the fragment load the user again.
        tap(tabs, "说说");
        tap(tabs, "我的");
        LiveServer.waitUntil(() -> b.unionReardStatusLayout.getVisibility() == View.GONE);
        // The greeting dialog is expected to be showing, and its confirm button must exist before
        // it is clicked.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn);
        assertNotNull(confirm);
        confirm.performClick();

        call(UpdateUserInfoRequest.create().setParams("明哥", -1, null, null, null, null));
        main.pause().resume();
        LiveServer.waitUntil(() -> "明哥".contentEquals(b.nickName.getText()));
        // Counts every dialog shown during the test that has a confirm button. Exactly one means
        // the resume did not greet the member a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirmBtn) != null).count());
    }

    @Test
    public void walletAndMyPageRows() throws Exception {
        String me = LiveServer.newUser("阿华");
        long myId = LiveServer.signIn(me).UserId;
        server.credit(me, 88, 0, 0, 0);
        MainActivity main = ProfileKit.profileTab();

        WebActivity wallet = ProfileKit.openFromProfile(main, "我的钱包", WebActivity.class);
        String url = shadowOf(wallet.webView).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/page/purse?token=" + App.getInstance().getToken(), url);
        // Fetches the wallet page from the server itself. The \A delimiter makes next() return the
        // whole body as a single token.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("余额：88.0 元"));
        }

        tap(ProfileKit.profile(main).getView(), "我的主页");
        // The contact screen receives the user's own id as the long extra obj, so a missing extra,
        // which falls back to the default 0, would fail the check.
        assertEquals(myId, ProfileKit.next(main, ContactDetailActivity.class).getLongExtra("obj", 0));
    }
}
