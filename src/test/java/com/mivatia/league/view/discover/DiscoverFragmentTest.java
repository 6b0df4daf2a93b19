/*
 * Tests the discover tab. Rows are cached in the app and first shown from that cache, then
 * replaced by the rows the server returns, and the cache is overwritten with them. Each row opens
 * the screen its type names. The test seeds one cached row, opens the home screen on the discover
 * tab, and waits for the server's four rows. It then clicks each row and checks the component of
 * the started intent, plus the extras of the web row.
 */
package com.mivatia.league.view.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.model.DiscoverModel;
import com.mivatia.league.view.dividend.DividendActivity;
import com.mivatia.league.view.gold.GoldActivity;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.home.WebActivity;
import com.mivatia.league.view.scare.ScareActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Before
    public void setUp() {
        LiveServer.start();
        // A fresh signed-in user for every test, so the web row's URL carries a real token.
        LiveServer.signIn(LiveServer.newUser("发现"));
    }

    /** Clicks the view that holds the given text (or its first clickable parent). */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void listsAndCachesServerRowsEachRowOpensWhatItsTypeNames() {
        DiscoverModel old = new DiscoverModel();
        old.Name = "旧的一行";
        // Saved before the activity starts, so the first display can only come from the cache.
        App.getInstance().saveDiscover(new ArrayList<>(Collections.singletonList(old)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        click(root, "发现");
        // The tag is the one under which the home screen's bottom bar adds its third tab.
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("bottom_bar_tab_2");
        assertEquals("旧的一行", ((DiscoverModel) discover.getViewModel().adapter.getItem(0)).Name);

        // Both counts must reach four: the adapter shows the server rows and the cache has been
        // overwritten with them.
        LiveServer.waitUntil(() -> discover.getViewModel().adapter.getCount() == 4 && App.getInstance().getDiscover().size() == 4);
        assertEquals("JS 桥演示", App.getInstance().getDiscover().get(3).Name);
        // Runs main-looper tasks posted up to 100 ms ahead before the rows are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        String[] rows = {"一元夺宝", "抢金币", "分红", "JS 桥演示"};
        Class<?>[] opened = {ScareActivity.class, GoldActivity.class, DividendActivity.class, WebActivity.class};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            // Clearing first makes getNextStartedActivity return only the intent started by this
            // click.
            shadowOf(main).clearNextStartedActivities();
            click(discover.getView(), rows[i]);
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
        // After the loop, next holds the web row's intent: its name goes in "obj" and the server
        // page URL with the session token goes in "url_link".
        assertEquals("JS 桥演示", next.getStringExtra("obj"));
        assertEquals(LiveServer.start().baseUrl() + "/page/bridge?token=" + App.getInstance().getToken(), next.getStringExtra("url_link"));
    }
}
