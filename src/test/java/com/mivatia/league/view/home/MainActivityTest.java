package com.mivatia.league.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.draroro.util.EventBus;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.event.CheckMessageResult;
import com.mivatia.league.model.CheckMessageModel;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.model.UrlModel;
import com.mivatia.league.view.circle.CircleTabsFragment;
import com.mivatia.league.view.contact.ContactFragment;
import com.mivatia.league.view.discover.DiscoverFragment;
import com.mivatia.league.view.profile.MessageCenterActivity;
import com.mivatia.league.view.profile.ProfileFragment;
import com.roughike.bottombar.BottomBarBadge;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
        LiveServer.signIn(LiveServer.newUser("首页"));
    }

    /** The visible fragment of the home screen. */
    static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    /** Clicks the view that holds the given text (or its first clickable parent). */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) requires at least one view showing the text, and the loop then climbs to the
        // nearest ancestor that has a click listener, such as a tab whose label is a child text
        // view.
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void tabsSwitchResumeRefreshesConfigRewardOpensProfileBackMovesTaskBack() {
        App app = App.getInstance();
        // An empty config has no about value, so the wait below only passes once the screen has
        // fetched a new config.
        app.saveConfig(new ConfigModel());
        UrlModel stale = new UrlModel();
        // A stale API address likewise proves the URL config was refreshed to the local server
        // address.
        stale.api_url = "http://stale";
        app.saveUrlConfig(stale);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LiveServer.waitUntil(() -> app.getConfig().about != null && "http://127.0.0.1".equals(app.getUrlConfig().api_url));
        assertTrue(shown(main) instanceof CircleTabsFragment);

        click(main, "通讯录");
        assertTrue(shown(main) instanceof ContactFragment);
        click(main, "发现");
        assertTrue(shown(main) instanceof DiscoverFragment);
        click(main, "说说");
        assertTrue(shown(main) instanceof CircleTabsFragment);
        // No dialog yet, so the dialog found after the new intent must come from that intent.
        assertNull(ShadowDialog.getLatestDialog());

        // A new intent with "obj" set to true switches to the profile tab and shows the 100 yuan
        // reward dialog.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("obj", true));
        assertTrue(shown(main) instanceof ProfileFragment);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("恭喜获得100元联盟奖励", ((TextView) reward.findViewById(android.R.id.message)).getText().toString());

        // Back on the home screen moves the task to the background instead of finishing the
        // activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pollShowsUnreadCountOnProfileTabAndReadingTheMessagesHidesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge only exists once the unread count poll has answered, which here reports one
        // message.
        LiveServer.waitUntil(() -> main.badgeView != null);
        assertEquals("1", main.badgeView.getText().toString());
        assertEquals(View.VISIBLE, main.badgeView.getVisibility());
        ArrayList<View> tab = new ArrayList<>();
        ((View) main.badgeView.getParent()).findViewsWithText(tab, "我的", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tab.size());

        click(main, "我的");
        ProfileFragment profile = (ProfileFragment) shown(main);
        TextView profileCount = profile.getBinding().messageNum;
        // Advancing the main looper clock by 120 seconds lets delayed work posted by the profile
        // fragment run before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        LiveServer.waitUntil(() -> profileCount.getVisibility() == View.VISIBLE);
        assertEquals("1", profileCount.getText().toString());

        click(main, "消息中心");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        // Opening the message center reads the messages, after which the badge must stop showing
        // and the profile count must be gone.
        Robolectric.buildActivity(MessageCenterActivity.class, next).setup();
        LiveServer.waitUntil(() -> main.badgeView.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, profileCount.getVisibility());
    }

    /**
     * A null count posts a result whose value is null, so it carries no count; otherwise the
     * result holds a model with that count.
     */
    static void post(Integer count) {
        CheckMessageResult result = new CheckMessageResult();
        if (count != null) {
            result.value = new CheckMessageModel();
            result.value.msgnum = count;
        }
        EventBus.getInstance().post(result);
    }

    @Test
    public void badgeShowsEachPositiveCountHidesAtZeroAndKeepsItsStateWithoutACount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveServer.waitUntil(() -> main.badgeView != null);
        BottomBarBadge badge = main.badgeView;
        click(main, "我的");
        TextView profileCount = ((ProfileFragment) shown(main)).getBinding().messageNum;

        // Traced: 0 hides the badge and profile count; null leaves the badge as it was; 150 shows
        // "150" with top padding 2; 7 shows "7" with padding 1; a final null keeps the badge
        // visible but hides the profile count.
        post(0);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(View.GONE, profileCount.getVisibility());
        post(null);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        post(150);
        // The same badge view is reused for a later count rather than replaced.
        assertSame(badge, main.badgeView);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("150", badge.getText().toString());
        assertEquals("150", profileCount.getText().toString());
        assertEquals(2, badge.getPaddingTop());
        post(7);
        assertEquals("7", badge.getText().toString());
        assertEquals(1, badge.getPaddingTop());
        post(null);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, profileCount.getVisibility());
    }
}
