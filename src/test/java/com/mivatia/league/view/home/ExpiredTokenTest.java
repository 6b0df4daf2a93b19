/*
 * Checks that when the server refuses a request because the saved token is invalid, the home
 * screen, the contact detail screen and the phone contacts screen each start the login screen.
 * setUp starts the live server, signs in a fresh user and saves that user back with a replaced
 * token, so every later request carries a token the server rejects. Each test builds one screen
 * and passes it to assertOpensLogin, which steps the main looper until that screen starts another
 * activity and then checks that the activity is the login screen.
 */
package com.mivatia.league.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.draroro.util.UserSession;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.contact.ContactDetailActivity;
import com.mivatia.league.view.contact.ContactPhoneActivity;
import com.mivatia.league.view.contact.ContactPhoneActivityTest;
import com.mivatia.league.view.login.LoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenTest {
    private long userId;

    @Before
    public void setUp() {
        LiveServer.start();
        UserModel user = LiveServer.signIn(LiveServer.newUser("过期"));
        userId = user.UserId;
        // Changing only the token after sign-in keeps a real user id for the contact detail intent
        // while making the saved session one that the server refuses.
        user.Token = "expired";
        App.getInstance().saveUserInfo(user);
        // The screen the user came from: a reply checked on the io thread may come before the
        // screen under test is resumed, and opens the login screen from the one on top then.
        UserSession.getInstance().setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void requestAnsweredTokenNotValidOpensLogin() {
        assertOpensLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The user detail and the phone contacts upload check their replies themselves. */
    @Test
    public void contactDetailAndPhoneContactsAnsweredTokenNotValidOpenLogin() {
        // The "obj" extra carries the signed-in user's own id, so the detail request targets a
        // user who exists.
        assertOpensLogin(Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent(App.getInstance(), ContactDetailActivity.class).putExtra("obj", userId)).setup().get());

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The test phone book serves one row of a name and a fresh phone number, which gives the
        // upload a contact to send.
        ContactPhoneActivityTest.PhoneBook.rows = new String[]{"老王", LiveServer.newPhone()};
        Robolectric.buildContentProvider(ContactPhoneActivityTest.PhoneBook.class).create(ContactsContract.AUTHORITY);
        assertOpensLogin(Robolectric.buildActivity(ContactPhoneActivity.class).setup().get());
    }

    private static void assertOpensLogin(Activity screen) {
        // A one-element array lets the lambda hand out the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = {null};
        LiveServer.waitUntil(() -> {
            // Each poll advances the main looper by 100 ms so that replies posted from the io
            // thread run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(screen).getNextStartedActivity()) != null;
        });
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
