package com.mivatia.league.view.profile;

import static com.mivatia.league.view.profile.ProfileKit.call;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.FocusFriendRequest;
import com.mivatia.league.api.request.UnionRewardDrawRequest;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.binding.FragmentProfileBinding;
import com.mivatia.league.view.home.MainActivity;

import java.time.Duration;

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
    private LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void profileTabShowsTheUserAndReloadsWhenShownAndResumed() {
        String me = LiveServer.newUser("阿明"), fan = LiveServer.newUser("阿芳");
        long myId = LiveServer.signIn(me).UserId;
        LiveServer.signIn(fan);
        call(FocusFriendRequest.create().withFriendUserId(myId));
        LiveServer.signIn(me);
        server.credit(me, 0, 0, 0, 900);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup bottomBar = (ViewGroup) ((ViewGroup) main.get().findViewById(android.R.id.content)).getChildAt(0);
        View tabs = bottomBar.getChildAt(1);
        tap(tabs, "我的");
        ProfileFragment profile = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) profile = (ProfileFragment) f;
        }
        FragmentProfileBinding b = profile.getBinding();
        // the unread count comes with the next message check, two minutes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        LiveServer.waitUntil(() -> "阿明".contentEquals(b.nickName.getText()) && b.messageNum.getVisibility() == View.VISIBLE);
        assertEquals("好友：0人", b.friendNum.getText().toString());
        assertEquals("粉丝：1人", b.fansNum.getText().toString());
        assertEquals("1", b.messageNum.getText().toString());
        // not yet a union member: the recommendations and the union reward show
        assertEquals(View.VISIBLE, b.unionReardStatusLayout.getVisibility());
        assertEquals("0", b.unionReardStatus.getText().toString());
        assertEquals("1000.0", b.unionReardBalance.getText().toString());

        // the union reward withdrawn: shown again, the tab hides the figures and greets the new member once
        call(UnionRewardDrawRequest.create().setParams("王明", "110101199001011234"));
        tap(tabs, "说说");
        tap(tabs, "我的");
        LiveServer.waitUntil(() -> b.unionReardStatusLayout.getVisibility() == View.GONE);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn);
        assertNotNull(confirm);
        confirm.performClick();

        call(UpdateUserInfoRequest.create().setParams("明哥", -1, null, null, null, null));
        main.pause().resume();
        LiveServer.waitUntil(() -> "明哥".contentEquals(b.nickName.getText()));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirmBtn) != null).count());
    }
}
