package com.mivatia.league.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;

import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the sign-in tests: click what shows a text, wait for the next screen or a toast. */
final class Ui {
    private Ui() {
    }

    /** Clicks the enabled view that shows this text (or the row holding it), as a finger would. */
    static void click(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) {
                    assertTrue(text + " is disabled", p.isEnabled());
                    p.performClick();
                    return;
                }
            }
        }
        fail("nothing to click shows " + text);
    }

    /** Runs the app (its requests and clock) until it opens the next screen, which must be this one. */
    static Intent next(Class<? extends Activity> screen) {
        Intent[] next = {null};
        LiveServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null;
        });
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void waitForToast(String text) {
        LiveServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
