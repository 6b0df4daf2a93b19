/*
 * Tests contact search, started from the contacts tab of a user with two friends. Typing one
 * friend's phone number must show only that friend and hide the empty view. An unknown number must
 * clear the results and show the empty view. Searching the friend again and tapping the result
 * must open the friend's detail screen.
 */
package com.mivatia.league.view.contact;

import static com.mivatia.league.view.contact.Screens.click;
import static com.mivatia.league.view.contact.Screens.contactsTab;
import static com.mivatia.league.view.contact.Screens.find;
import static com.mivatia.league.LiveServer.next;
import static com.mivatia.league.view.contact.Screens.root;
import static com.mivatia.league.view.contact.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class ContactSearchActivityTest {
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void findsAFriendByPhoneAndOpensTheDetail() {
        String me = LiveServer.newUser("我"), bob = LiveServer.newUser("Bob");
        server.relate(me, "friend", LiveServer.newUser("阿朱"));
        server.relate(me, "friend", bob);
        MainActivity main = contactsTab(me);
        // Waits until the friends list has loaded before opening search.
        waitFor(root(main), "Bob");

        click(root(main), "搜索");
        ContactSearchActivity search = next(main, ContactSearchActivity.class);
        EditText input = search.findViewById(R.id.toolbarSearch);
        // The query is the friend's phone number while the result shows the nickname, so matching
        // is by number.
        input.setText(bob);
        waitFor(root(search), "Bob");
        // The other friend is filtered out, not just placed lower in the list.
        assertNull(find(root(search), "阿朱"));
        assertEquals(View.GONE, search.emptyView.getVisibility());

        // A freshly made phone belongs to no friend, so the results empty out and the empty view
        // shows.
        input.setText(LiveServer.newPhone());
        LiveServer.waitUntil(() -> find(root(search), "Bob") == null);
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());

        input.setText(bob);
        waitFor(root(search), "Bob");
        click(root(search), "Bob");
        // The detail screen titles itself with the nickname followed by the profile label.
        waitFor(root(next(search, ContactDetailActivity.class)), "Bob资料");
    }
}
