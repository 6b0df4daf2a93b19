/*
 * Robolectric tests that the splash screen picks its next screen from what App has saved: nothing,
 * an account alone, a login whose profile is unfinished, or a login the server now refuses. Every
 * test starts LiveServer in setUp. The tests that need requests go through nextScreen, which
 * advances the main looper 100 ms at a time inside LiveServer.waitUntil until the splash starts
 * another activity.
 */
package com.mivatia.league.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.login.LoginActivity;
import com.mivatia.league.view.login.UserInfoActivity;
import com.mivatia.league.view.login.WelcomeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void withNoSavedAccountOpensWelcomeAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // After 2900 ms nothing has started, and 200 ms more brings the welcome screen, so with
        // nothing saved the splash waits between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withSavedAccountButNoLoginOpensLogin() {
        // An account saved without a login leads to the login screen rather than to an automatic
        // login.
        App.getInstance().saveLoginAccount(LiveServer.newUser("曾登录"));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withSavedLoginOfIncompleteProfileLogsInAndOpensProfileForm() {
        String phone = LiveServer.newPhone();
        LiveServer.start().addUser(phone, LiveServer.PASSWORD, null);
        UserModel old = new UserModel();
        old.Token = "old token";
        // As the login screen saves it (the raw password, stored hashed).
        App.getInstance().saveLogin(phone, LiveServer.PASSWORD, old);

        assertEquals(UserInfoActivity.class.getName(), nextScreen());
        // old holds only a token, so these checks show that App's user was replaced by the one the
        // login returned.
        assertEquals(0, App.getInstance().getUserInfo().HasCompletion);
        assertEquals(phone, App.getInstance().getUserInfo().Mobile);
    }

    @Test
    public void failedAutoLoginShowsToastAndOpensLogin() {
        UserModel old = new UserModel();
        old.Token = "old token";
        // The stored password is not the user's, so the automatic login that the splash attempts
        // is refused.
        App.getInstance().saveLogin(LiveServer.newUser("改过密码"), "not the password", old);

        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertEquals("登录信息已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app and runs it (requests and clock) until the splash opens the next screen. */
    private static String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda hand the intent back, since a lambda cannot assign a
        // local variable.
        Intent[] next = {null};
        LiveServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so the intent is kept here
            // rather than read a second time.
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0].getComponent().getClassName();
    }
}
