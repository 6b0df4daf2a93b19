/*
 * Registers a new phone through the register screen with a server-issued code, a password and
 * another user's invitation code, then checks both sides. The app must end up signed in as the new
 * phone, with an incomplete profile, and must open UserInfoActivity. The server must accept the
 * new phone's password and count one referral for the inviter.
 */
package com.mivatia.league.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.binding.ActivityRegisterBinding;
import com.mivatia.league.model.UserModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registersWithCodePasswordAndInviteCodeThenLogsInAndOpensProfileForm() {
        // Signing in as the inviter leaves its phone saved as the app's login account; the next
        // line reads it back as the referrer before the new user replaces it.
        String inviteCode = LiveServer.signIn(LiveServer.newUser("邀请人")).InvitationCode;
        String referrer = App.getInstance().getLoginAccount();
        String phone = LiveServer.newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ActivityRegisterBinding form = register.getBinding();

        form.phone.setText(phone);
        Ui.click(register, "发送验证码");
        Ui.waitForToast("验证码已发送");
        // One simulated second lets the countdown begin before the button's state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(form.sendCodeButton.isEnabled());
        assertTrue(form.sendCodeButton.getText().toString().endsWith("秒后重发"));

        // Reads back the code the server issued for the new phone.
        form.code.setText(LiveServer.start().code(phone, 1));
        form.password.setText(LiveServer.PASSWORD);
        form.inviteCode.setText(inviteCode);
        Ui.click(register, "注册");
        Ui.next(UserInfoActivity.class);
        assertTrue(register.isFinishing()); // UserSession.clear() closes the sign-in screens
        assertEquals(phone, App.getInstance().getLoginAccount());
        assertEquals(0, App.getInstance().getUserInfo().HasCompletion);
        assertFalse(App.getInstance().getToken().isEmpty()); // the login reply's, not the register reply's

        // The server holds the password (not the code) and counts the invitation.
        assertEquals(phone, LiveServer.signIn(phone).Mobile);
        UserModel inviter = LiveServer.signIn(referrer);
        // One registration with this inviter's code must bring its referral count to exactly 1.
        assertEquals(1, inviter.RecommandNum);
    }
}
