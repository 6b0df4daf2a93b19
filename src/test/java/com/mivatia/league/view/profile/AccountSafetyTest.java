/*
 * Exercises the login-password, mobile and pay-password rows of the user data screen against a
 * live server. setUp creates and signs in a fresh user and builds a UserDataActivity. Each editor
 * screen is reached through ProfileKit.open with its row's text, and LiveServer.waitUntil polls
 * until server replies have landed. A successful change is checked where it matters afterwards: a
 * new splash start, the server's user record, the saved login, or a real payment. Refused changes
 * must leave both screens open and the saved login untouched.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.LiveServer.call;
import static com.mivatia.league.view.profile.ProfileKit.open;
import static com.mivatia.league.LiveServer.me;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.SpareUserRequest;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.splash.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

/** The user data rows that change the login password, the mobile and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {
    /**
     * Set in setUp for each test: the server, used to read issued codes and credit balances; the
     * signed-in user's phone; and the screen whose rows open each editor.
     */
    private LeagueServer server;
    private String me;
    private UserDataActivity data;

    @Before
    public void setUp() {
        server = LiveServer.start();
        me = LiveServer.newUser("小吴");
        LiveServer.signIn(me);
        data = Robolectric.buildActivity(UserDataActivity.class).setup().get();
    }

    @Test
    public void modifiedPasswordLogsIn() {
        ModifyPasswordActivity modify = open(data, "登录密码", ModifyPasswordActivity.class);
        ((EditText) modify.findViewById(R.id.oldPassword)).setText(LiveServer.PASSWORD);
        ((EditText) modify.findViewById(R.id.newPassword)).setText("newpass2");
        ((EditText) modify.findViewById(R.id.confirmPassword)).setText("newpass2");
        // Saving goes through the toolbar menu item, not a button.
        shadowOf(modify).clickMenuItem(R.id.action_save);
        // Waiting for the screen to finish gives the request time to complete before the toast is
        // read.
        LiveServer.waitUntil(modify::isFinishing);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());

        // the next start logs in with the saved account and the new password
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper 100 ms per poll until the splash screen starts something; peek
        // leaves the intent queued for ProfileKit.next to check.
        LiveServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        ProfileKit.next(splash, MainActivity.class);
    }

    @Test
    public void newMobileIsBoundAndKept() {
        String mobile = LiveServer.newPhone();
        BindMobileActivity bind = open(data, "手机号", BindMobileActivity.class);
        bind.getBinding().newMobile.setText(mobile);
        tap(bind.getBinding().getRoot(), "发送验证码");
        LiveServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back the code the server issued to the new mobile.
        bind.getBinding().authCode.setText(server.code(mobile, 4));
        tap(bind.getBinding().getRoot(), "确定");
        LiveServer.waitUntil(bind::isFinishing);
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());

        // The server's record and the app's cached user info must both carry the new mobile.
        assertEquals(mobile, me().Mobile);
        assertEquals(mobile, App.getInstance().getUserInfo().Mobile);
        // the next start logs in with this account
        assertEquals(mobile, App.getInstance().getLoginAccount());
    }

    @Test
    public void payPasswordIsSetAndPays() {
        String friend = LiveServer.newUser("小郑");
        // The friend is signed in only to learn its id; signing back in as me makes the pay screen
        // show my phone.
        long friendId = LiveServer.signIn(friend).UserId;
        LiveServer.signIn(me);
        BindPayPassowrdActivity pay = open(data, "支付密码", BindPayPassowrdActivity.class);
        // The pay screen fills in the signed-in mobile, which is where the code goes.
        assertEquals(me, pay.getBinding().mobileInput.getText().toString());
        tap(pay.getBinding().getRoot(), "发送验证码");
        LiveServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        pay.getBinding().authCodeInput.setText(server.code(me, 5));
        pay.getBinding().newPasswordInput.setText("654321");
        pay.getBinding().confirmPasswordInput.setText("654321");
        shadowOf(pay).clickMenuItem(R.id.action_save);
        LiveServer.waitUntil(pay::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the pay password now pays: a tip of 5 from the balance
        server.credit(me, 5, 0, 0, 0);
        // The friend ids go as a bracketed list in a string; a balance that falls from 5 to 0
        // shows the payment went through with the new pay password.
        call(SpareUserRequest.newInstance().withSpare(0, 5f, "654321", "[" + friendId + "]"));
        assertEquals(0f, me().Balance, 0f);
    }

    @Test
    public void refusedChangesKeepTheScreenAndTheSavedLogin() {
        // The saved login password is captured first, to show that the refused change does not
        // overwrite it.
        String password = App.getInstance().getLoginPassword();
        ModifyPasswordActivity modify = open(data, "登录密码", ModifyPasswordActivity.class);
        ((EditText) modify.findViewById(R.id.oldPassword)).setText("wrong1");
        ((EditText) modify.findViewById(R.id.newPassword)).setText("newpass2");
        ((EditText) modify.findViewById(R.id.confirmPassword)).setText("newpass3");
        shadowOf(modify).clickMenuItem(R.id.action_save);
        // The toast is read right after the click with no wait, so a mismatched confirmation is
        // refused at once.
        assertEquals("两次输入的密码不一样哟", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.confirmPassword)).setText("newpass2");
        shadowOf(modify).clickMenuItem(R.id.action_save);
        // With matching new passwords, the wrong old one is sent and must come back refused.
        LiveServer.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(password, App.getInstance().getLoginPassword());

        String mobile = LiveServer.newPhone();
        BindMobileActivity bind = open(data, "手机号", BindMobileActivity.class);
        bind.getBinding().newMobile.setText(mobile);
        tap(bind.getBinding().getRoot(), "发送验证码");
        LiveServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Whatever code was issued, a different six-digit one is typed, so the bind must be
        // refused.
        bind.getBinding().authCode.setText("000000".equals(server.code(mobile, 4)) ? "111111" : "000000");
        tap(bind.getBinding().getRoot(), "确定");
        LiveServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(me, App.getInstance().getLoginAccount());
        assertEquals(me, App.getInstance().getUserInfo().Mobile);
        // Neither refused change may close its screen.
        assertFalse(modify.isFinishing() || bind.isFinishing());
    }
}
