/*
 * Drives the password-reset screen against a live test server under Robolectric. One test resets a
 * registered user's password with the code the server issued and then logs in with it on the login
 * screen that opened the reset screen. The other checks that the send-code button starts its
 * countdown only once the server accepts the phone. Ui helpers click by visible text and poll
 * until a toast or the next started activity appears, so server replies land before any assertion
 * runs, and the countdown is stepped by advancing the paused main-looper clock by hand.
 */
package com.mivatia.league.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivatia.league.LiveServer;
import com.mivatia.league.binding.ForgetPasswordBinding;
import com.mivatia.league.view.home.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void setsNewPasswordWithCodeAndTheNewPasswordLogsIn() {
        String phone = LiveServer.newUser("忘记密码");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ui.click climbs from the matching text to the first ancestor with a click listener, so
        // the link is hit even if the text view itself has none.
        Ui.click(login, "忘记密码");
        // Ui.next checks that the login screen started the reset screen and returns that intent,
        // so the reset activity is built with the same extras.
        ForgetPasswordActivity forget = Ui.open(ForgetPasswordActivity.class, Ui.next(ForgetPasswordActivity.class));
        ForgetPasswordBinding form = forget.getBinding();

        form.phoneInput.setText(phone);
        Ui.click(forget, "发送验证码");
        Ui.waitForToast("验证码已发送");
        // Reads back the code the server issued for this phone and types it in.
        form.codeInput.setText(LiveServer.start().code(phone, 2));
        form.passwordInput.setText("newpass1");
        Ui.click(forget, "确定");
        Ui.waitForToast("修改成功");
        assertTrue(forget.isFinishing());

        // The login activity built at the start is still alive, so the new password goes straight
        // into it; reaching MainActivity shows the server accepted it.
        login.getBinding().account.setText(phone);
        login.getBinding().password.setText("newpass1");
        Ui.click(login, "登录");
        Ui.next(MainActivity.class);
    }

    @Test
    public void sendCodeCountsDownSixtySecondsOnlyAfterTheServerSentACode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ForgetPasswordBinding form = forget.getBinding();

        // A phone that belongs to no user: the server refuses it, and the button must stay
        // enabled.
        form.phoneInput.setText(LiveServer.newPhone());
        Ui.click(forget, "发送验证码");
        Ui.waitForToast("该手机号未注册");
        assertTrue(form.getCodeButton.isEnabled());

        form.phoneInput.setText(LiveServer.newUser("倒计时"));
        Ui.click(forget, "发送验证码");
        Ui.waitForToast("验证码已发送");
        // One second in, the label reads 5x seconds; 30 more give 2x; another 30 (61 in all) end
        // the countdown and restore the input, the button and the original label.
        idle(1);
        assertFalse(form.getCodeButton.isEnabled());
        assertFalse(form.phoneInput.isEnabled());
        assertTrue(form.getCodeButton.getText().toString().matches("5\\d秒后重发"));
        idle(30);
        assertTrue(form.getCodeButton.getText().toString().matches("2\\d秒后重发"));
        idle(30);
        assertTrue(form.getCodeButton.isEnabled());
        assertTrue(form.phoneInput.isEnabled());
        assertEquals("发送验证码", form.getCodeButton.getText().toString());
    }

    /**
     * Moves the paused main looper's clock forward, running every delayed task that falls due in
     * that span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
