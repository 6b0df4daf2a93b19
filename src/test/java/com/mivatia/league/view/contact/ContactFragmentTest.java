/*
 * Robolectric tests of the contacts tab against a running test server. Each test seeds users and
 * relations through server.relate, signs in and opens the tab with Screens.contactsTab, then joins
 * the shown texts in depth-first order so one string holds letter headers and rows in their
 * on-screen order. The tests cover letter grouping in the friends, follows and fans lists,
 * scrolling with the index bar, and deleting a friend by long press. Screens helpers wait through
 * LiveServer.waitUntil so that server replies are shown before any assertion runs.
 */
package com.mivatia.league.view.contact;

import static com.mivatia.league.view.contact.Screens.click;
import static com.mivatia.league.view.contact.Screens.contactsTab;
import static com.mivatia.league.view.contact.Screens.find;
import static com.mivatia.league.view.contact.Screens.inDialog;
import static com.mivatia.league.view.contact.Screens.longClick;
import static com.mivatia.league.view.contact.Screens.root;
import static com.mivatia.league.view.contact.Screens.texts;
import static com.mivatia.league.view.contact.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.widget.IndexBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    /**
     * Set fresh in setUp before every test; the tests use it only to create relations.
     */
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void friendsFollowsAndFansListsAreLetterSorted() {
        // The signed-in user; every relation below points to or from this phone.
        String me = LiveServer.newUser("我");
        for (String name : new String[]{"赵敏", "阿朱", "Bob"}) {
            server.relate(me, "friend", LiveServer.newUser(name));
        }
        server.relate(me, "follow", LiveServer.newUser("王五"));
        server.relate(LiveServer.newUser("孙六"), "follow", me);
        // root is the window's decor view, so texts covers the whole screen, including the tab
        // labels.
        View root = root(contactsTab(me));

        waitFor(root, "阿朱");
        // The fixed entry row comes first, then a header before each letter group: "Bob" goes
        // under B and the pinyin nickname under A. The commas on both sides keep a longer text
        // from matching by prefix.
        assertTrue(String.join(",", texts(root)).contains("新的朋友,A,阿朱,B,Bob,Z,赵敏,"));
        // Switches to the follows list; only the user that "我" follows shows there, under its own
        // header.
        click(root, "关注");
        waitFor(root, "王五");
        assertTrue(String.join(",", texts(root)).contains(",W,王五,"));
        // The fans list holds users who follow "我", so the relation is seeded in the opposite
        // direction from the follows case.
        click(root, "粉丝");
        waitFor(root, "孙六");
        assertTrue(String.join(",", texts(root)).contains(",S,孙六,"));
    }

    /** Letters come from the pinyin of the nickname (or the phone without one); other first signs sort last as "#". */
    @Test
    @Config(qualifiers = "h1200dp")
    public void lettersFollowThePinyinAndTheRestGoUnderHash() {
        String me = LiveServer.newUser("我");
        // A registered phone with no nickname (null below), so its row shows the bare number.
        String noNick = LiveServer.newPhone();
        server.addUser(noNick, LiveServer.PASSWORD, null);
        for (String friend : new String[]{"张无忌", "8号", "alice", "赵敏"}) {
            server.relate(me, "friend", LiveServer.newUser(friend));
        }
        server.relate(me, "friend", noNick);
        View root = root(contactsTab(me));

        waitFor(root, "alice");
        // Both Z nicknames share one header, with zhang before zhao by pinyin. The number row and
        // the digit-led nickname both fall under "#", which comes after every letter.
        assertTrue(String.join(",", texts(root)).contains("新的朋友,A,alice,Z,张无忌,赵敏,#,8号," + noNick + ","));
    }

    @Test
    public void indexBarScrollsTheFriendsListToTheLetter() {
        String me = LiveServer.newUser("我");
        for (char c = 'A'; c <= 'L'; c++) {
            server.relate(me, "friend", LiveServer.newUser(c + "君"));
        }
        View root = root(contactsTab(me));
        waitFor(root, "A君");
        // Proves the later scroll is what brings K into view.
        assertNull(find(root, "K君"));

        View bar = root.findViewById(R.id.indexBar);
        // Renders the bar once into an off-screen bitmap of its own size, so its draw code has run
        // before the touches below.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // One slot per letter plus "#" gives 27 slots, and integer division sets the slot height,
        // capped at 32sp. For example, a 540 px bar gives 20 px slots if 32sp is larger than that.
        float item = Math.min(bar.getHeight() / 27, IndexBar.spToPx(bar.getContext(), 32));
        // 10.5 slots down is the middle of slot index 10, counting from A as 0, which is K; the
        // overlay echoes the touched letter.
        touch(bar, MotionEvent.ACTION_DOWN, 10.5f * item);
        assertEquals("K", ((TextView) root.findViewById(R.id.overlay)).getText().toString());
        // An always-true wait only lets pending main-thread work run, so the list scroll
        // completes.
        LiveServer.waitUntil(() -> true);
        assertNotNull(find(root, "K君"));
        // Lifting the finger at the same spot ends the gesture and hides the overlay.
        touch(bar, MotionEvent.ACTION_UP, 10.5f * item);
        assertEquals(View.GONE, root.findViewById(R.id.overlay).getVisibility());
    }

    @Test
    public void longPressDeletesAFriend() {
        String me = LiveServer.newUser("我");
        server.relate(me, "friend", LiveServer.newUser("阿朱"));
        View root = root(contactsTab(me));
        waitFor(root, "阿朱");

        // The long press opens a dialog, and its delete item is clicked in the latest dialog.
        longClick(root, "阿朱");
        inDialog("删除");
        LiveServer.waitUntil(() -> find(root, "阿朱") == null);
        // Removing the only A friend also removes the A header, because empty groups get no
        // header.
        assertFalse(texts(root).contains("A"));
    }

    /**
     * Sends a single event at x = 5 px inside the bar, with down time and event time both set to
     * now and no meta state.
     */
    private static void touch(View bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }
}
