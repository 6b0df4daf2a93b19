/*
 * Tests the phone-book screen using a fake device address book. PhoneBook is a content provider
 * registered under the contacts authority and answers queries from the static rows array of name
 * and number pairs. Each test seeds server users, grants READ_CONTACTS, and opens the screen from
 * the contacts tab with openPhoneContacts. It then checks that numbers matching members show their
 * nickname and an add button or an added mark, and that other numbers offer an SMS invite. It also
 * checks that the matched contacts are stored through ContactDao and that rows are sorted with "#"
 * last.
 */
package com.mivatia.league.view.contact;

import static com.mivatia.league.view.contact.Screens.click;
import static com.mivatia.league.view.contact.Screens.contactsTab;
import static com.mivatia.league.view.contact.Screens.find;
import static com.mivatia.league.LiveServer.next;
import static com.mivatia.league.view.contact.Screens.root;
import static com.mivatia.league.view.contact.Screens.row;
import static com.mivatia.league.view.contact.Screens.texts;
import static com.mivatia.league.view.contact.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.db.ContactDao;
import com.mivatia.league.view.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ContactPhoneActivityTest {
    LeagueServer server;
    /**
     * Set by openPhoneContacts and used afterwards to reopen the screen or open a detail from the
     * home screen.
     */
    MainActivity main;

    @Before
    public void setUp() {
        server = LiveServer.start();
        // Granted before any screen starts, so the phone-book screen can query contacts without a
        // permission prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void phoneBookComesBackMarkedToAddOrInvite() {
        String me = LiveServer.newUser("我"), member = LiveServer.newUser("阿朱"), stranger = LiveServer.newPhone();
        // The name and number arguments alternate. The member's number carries a "+86 " prefix and
        // a space and must still match that member, while the stranger's number matches no user.
        ContactPhoneActivity phone = openPhoneContacts(me, "朱朱", "+86 " + member, "老王", stranger);
        View root = root(phone);
        waitFor(root, "老王");
        // Two phone-book entries give two stored contacts.
        assertEquals(2, new ContactDao(App.getInstance()).countContacts());

        // The phone-book name heads the row and the matched member's nickname follows it.
        assertNotNull(find(row(root, "朱朱"), "昵称：阿朱"));
        click(row(root, "朱朱"), "加好友");
        // Sending the request is confirmed only by a toast, so the wait polls the latest toast
        // text.
        LiveServer.waitUntil(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
        click(row(root, "老王"), "邀请TA");
        // The invite starts an SMS screen instead of calling the server: SENDTO to the stranger's
        // number, with a body made from the configured invite text and its link appended.
        Intent sms = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + stranger, sms.getDataString());
        assertEquals(App.getInstance().getConfig().InviteSMS.Content + App.getInstance().getConfig().InviteSMS.LinkUrl,
                sms.getStringExtra("sms_body"));

        // Opening the screen a second time must show the entries again.
        click(root(main), "通讯录好友");
        waitFor(root(next(main, ContactPhoneActivity.class)), "朱朱");
    }

    /**
     * Friends show as added, other members (followed, fans, no relation) can be added, the rest invited; "#" sorts last;
     * the stored phone book shows a member's number in the detail header.
     */
    @Test
    public void numbersAreMarkedByTheRelationAndSortedByName() {
        String me = LiveServer.newUser("我"), friend = LiveServer.newUser("Bob"), followed = LiveServer.newUser("王五"),
                fan = LiveServer.newUser("孙六"), member = LiveServer.newUser("阿朱"), stranger = LiveServer.newPhone();
        server.relate(me, "friend", friend);
        server.relate(me, "follow", followed);
        server.relate(fan, "follow", me);
        // Five pairs; the friend's number is prefixed with "86" without a plus and still matches.
        View root = root(openPhoneContacts(me, "110报警", stranger, "鲍勃", "86" + friend, "王总", followed, "孙总", fan,
                "阿朱", member));
        waitFor(root, "阿朱");

        // Rows sort by the pinyin of the phone-book name. Friends show as already added and all
        // other members get an add button, whether followed, fans or unrelated. The digit-led name
        // sorts under "#" at the end with an invite button.
        assertTrue(String.join(",", texts(root)).contains(
                "A,阿朱,昵称：阿朱,加好友,B,鲍勃,昵称：Bob,已加为好友,S,孙总,昵称：孙六,加好友,W,王总,昵称：王五,加好友,#,110报警,邀请TA"));

        // A user in the phone book shows the number in the detail header.
        click(root(main), "Bob");
        // The detail screen reached from the home friends list shows the friend's phone number
        // from the stored phone book.
        waitFor(root(next(main, ContactDetailActivity.class)), friend);
    }

    private ContactPhoneActivity openPhoneContacts(String me, String... phoneBook) {
        // Must be set before the screen queries the provider; being static, it carries over to any
        // later query in the same test.
        PhoneBook.rows = phoneBook;
        // Creates the provider and registers it under the system contacts authority, so the app's
        // contacts queries reach it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        main = contactsTab(me);
        // Waits for the server config, which the invite SMS body reads.
        LiveServer.waitUntil(() -> App.getInstance().getConfig() != null);
        click(root(main), "通讯录好友");
        return next(main, ContactPhoneActivity.class);
    }

    /** The device's phone book: name and number pairs. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Alternating name and number. An odd length makes query throw at rows[i + 1], and null
         * throws at rows.length.
         */
        public static String[] rows;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the caller asks for, and each row fills them
            // with name then number. The caller must therefore ask for exactly two columns in that
            // order, or addRow throws on the size mismatch.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.length; i += 2) {
                cursor.addRow(new Object[]{rows[i], rows[i + 1]});
            }
            return cursor;
        }

        /**
         * The remaining operations are inert: no MIME type, nothing inserted, and zero rows
         * deleted or updated.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
