/*
 * Fills a user's messages through the server with ten comments on the user's circle and a friend
 * request from another user, then checks the profile badge, the paging and where each message
 * leads. Twelve messages in all follow from the asserts. The badge first shows 12. Opening the
 * center loads a first page of ten, and the badge drops to the 2 left. Scrolling to the end brings
 * the list to 12, the last being the welcome message, whose link opens in WebActivity.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.LiveServer.call;
import static com.mivatia.league.view.profile.ProfileKit.next;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mivatia.league.LiveServer;
import com.mivatia.league.api.request.AddCirclesRequest;
import com.mivatia.league.api.request.AddFriendRequest;
import com.mivatia.league.api.request.CirclesCommentRequest;
import com.mivatia.league.binding.FragmentProfileBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.circle.CircleDetailActivity;
import com.mivatia.league.view.contact.ContactNewActivity;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.home.WebActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void messagesPagedOpenTheirTargetsAndTheBadgeShowsTheServersCount() {
        String me = LiveServer.newUser("小林");
        long myId = LiveServer.signIn(me).UserId;
        long circleId = ((CircleModel) call(AddCirclesRequest.create().setParams("今天天气好", 0, 0, null)).object).CirclesId;
        LiveServer.signIn(LiveServer.newUser("小高"));
        // Posted while signed in as the second user, each comment becomes a message for me.
        for (int i = 1; i <= 10; i++) call(CirclesCommentRequest.create().setParams(circleId, "评论" + i, 0, false));
        // The friend request is one more message; with the welcome message that makes twelve.
        call(AddFriendRequest.newInstance().withUserId(myId));
        // Signs back in as me so the app loads my messages and badge.
        LiveServer.signIn(me);

        MainActivity main = ProfileKit.profileTab();
        FragmentProfileBinding profile = ProfileKit.profile(main).getBinding();
        // Two simulated minutes let any timed badge refresh run before the badge is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        LiveServer.waitUntil(() -> "12".contentEquals(profile.messageNum.getText()) && profile.messageNum.getVisibility() == View.VISIBLE);

        MessageCenterActivity center = ProfileKit.openFromProfile(main, "消息中心", MessageCenterActivity.class);
        // The first page holds ten of the twelve messages.
        LiveServer.waitUntil(() -> center.adapter.getCount() == 10);
        // the first page is read now: the badge shows what the server counts as left, the second page
        LiveServer.waitUntil(() -> "2".contentEquals(profile.messageNum.getText()));

        // newest first: the friend request (type 2), then the comments on my circle (type 1)
        tap(center.recyclerView, "新的好友请求");
        // ProfileKit.next must find ContactNewActivity started by the tapped row.
        next(center, ContactNewActivity.class);
        tap(center.recyclerView, "小高 评论了你的说说");
        assertEquals(circleId, ((CircleModel) next(center, CircleDetailActivity.class).getSerializableExtra("obj")).CirclesId);

        // the second page comes at the end of the list; the welcome message (type 3) opens its link
        center.recyclerView.scrollToPosition(center.adapter.getItemCount() - 1);
        // Scrolling to the last row is what loads the second page, taking the list from 10 to 12.
        LiveServer.waitUntil(() -> center.adapter.getCount() == 12);
        // Scrolling again and idling brings the new last rows on screen so tap can find the
        // welcome text.
        center.recyclerView.scrollToPosition(center.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(center.recyclerView, "欢迎加入自己人联盟");
        assertEquals(server.baseUrl() + "/page/recommend", next(center, WebActivity.class).getStringExtra("url_link"));
    }
}
