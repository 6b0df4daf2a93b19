/*
 * Checks the login screen against a live test server. The register menu item opens registration, a
 * seven-digit account is refused as a bad phone number, and a wrong password is refused. The right
 * password opens MainActivity, closes login and saves the account. A fresh splash screen then
 * signs in again without the login screen.
 */
package com.mivatia.league.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void logsInWithPhoneAndPasswordAndAgainAtTheNextStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ui.next takes the register intent off the started-activity queue, so later calls see
        // only what the login clicks start.
        shadowOf(login).clickMenuItem(R.id.action_register);
        Ui.next(RegisterActivity.class);
        // Seven digits cannot pass as a phone number, so this attempt must be refused before any
        // sign-in happens.
        login.getBinding().account.setText("1234567");
        login.getBinding().password.setText(LiveServer.PASSWORD);
        Ui.click(login, "登录");
        Ui.waitForToast("手机号码输入不正确");

        String phone = LiveServer.newUser("登录者");
        login.getBinding().account.setText(phone);
        login.getBinding().password.setText("wrong-password");
        Ui.click(login, "登录");
        Ui.waitForToast("密码错误");

        login.getBinding().password.setText(LiveServer.PASSWORD);
        Ui.click(login, "登录");
        Ui.next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(phone, App.getInstance().getLoginAccount());

        // The saved login signs in again (login with the saved hash) when the app starts next.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Ui.next(MainActivity.class);
    }
}
