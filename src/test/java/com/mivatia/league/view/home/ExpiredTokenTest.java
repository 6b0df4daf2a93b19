package com.mivatia.league.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenTest {

    @Test
    public void requestAnsweredTokenNotValidOpensLogin() {
        LiveServer.start();
        UserModel user = LiveServer.signIn(LiveServer.newUser("过期"));
        user.Token = "expired";
        App.getInstance().saveUserInfo(user);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = {null};
        LiveServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
