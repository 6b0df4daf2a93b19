package com.mivatia.league.view.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.view.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Small helpers for the profile tests: send one of the app's requests, tap a row by its text, follow a start. */
final class ProfileKit {
    private ProfileKit() {
    }

    /** Clicks the nearest clickable parent of the text shown under root, as a finger on that row would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the activity started next, checked to be of this class. */
    static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The home screen with its profile tab shown, once the config has come as the home screen loads it. */
    static MainActivity profileTab(ActivityController<MainActivity> controller) {
        MainActivity main = controller.setup().get();
        tap(tabs(main), "我的");
        LiveServer.waitUntil(() -> App.getInstance().getConfig().purse != null);
        return main;
    }

    static MainActivity profileTab() {
        return profileTab(Robolectric.buildActivity(MainActivity.class));
    }

    /** The bottom bar's tabs. */
    static View tabs(MainActivity main) {
        return ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    static ProfileFragment profile(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("no profile tab");
    }

    /** Taps the row of the profile tab showing this text and opens the screen it starts. */
    static <T extends Activity> T openFromProfile(MainActivity main, String row, Class<T> screen) {
        tap(profile(main).getView(), row);
        return Robolectric.buildActivity(screen, next(main, screen)).setup().get();
    }

    /** Taps the row showing this text on the activity and opens the screen it starts. */
    static <T extends Activity> T open(Activity from, String row, Class<T> screen) {
        tap(from.findViewById(android.R.id.content), row);
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }
}
