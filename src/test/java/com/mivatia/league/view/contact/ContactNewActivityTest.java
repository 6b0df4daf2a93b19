/*
 * Tests the friend-requests screen opened from the contacts tab. Three users each send "我" a
 * request. The test accepts one with its row button and checks that the friends list on the home
 * screen picks the new friend up. It deletes one through the long-press dialog, then opens the
 * third request's detail screen and the add-friend screen from the requests menu.
 */
package com.mivatia.league.view.contact;

import static com.mivatia.league.view.contact.Screens.click;
import static com.mivatia.league.view.contact.Screens.contactsTab;
import static com.mivatia.league.view.contact.Screens.find;
import static com.mivatia.league.view.contact.Screens.inDialog;
import static com.mivatia.league.view.contact.Screens.longClick;
import static com.mivatia.league.LiveServer.next;
import static com.mivatia.league.view.contact.Screens.root;
import static com.mivatia.league.view.contact.Screens.row;
import static com.mivatia.league.view.contact.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class ContactNewActivityTest {
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void acceptDeleteAndOpenRequests() {
        String me = LiveServer.newUser("我");
        for (String name : new String[]{"阿朱", "Bob", "小昭"}) {
            // The direction is sender first, so each new user asks "我" to become a friend.
            server.relate(LiveServer.newUser(name), "request", me);
        }
        MainActivity main = contactsTab(me);
        waitFor(root(main), "新的朋友");
        click(root(main), "新的朋友");
        // next returns the screen started by the click, so later lookups search that screen's
        // views.
        ContactNewActivity requests = next(main, ContactNewActivity.class);
        View root = root(requests);
        waitFor(root, "阿朱请求加您为好友");

        // row climbs from the text up to the RecyclerView child, so the button is the one in that
        // request's row.
        row(root, "阿朱请求加您为好友").findViewById(R.id.operateBtn).performClick();
        // The accepted row stays in the list and changes its button text.
        LiveServer.waitUntil(() -> find(row(root, "阿朱请求加您为好友"), "已添加") != null);
        // The home screen below the requests screen updates its friends list as well.
        waitFor(root(main), "阿朱");

        longClick(root, "Bob请求加您为好友");
        inDialog("删除");
        // Only the deleted request leaves the list; the other rows stay.
        LiveServer.waitUntil(() -> find(root, "Bob请求加您为好友") == null);

        click(root, "小昭请求加您为好友");
        waitFor(root(next(requests, ContactDetailActivity.class)), "小昭资料");
        // The add-friend menu item is clicked on the requests screen, and it must start the add
        // screen next.
        shadowOf(requests).clickMenuItem(R.id.action_add_friend);
        next(requests, ContactAddActivity.class);
    }
}
