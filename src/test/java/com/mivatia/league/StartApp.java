/*
 * Walks the app screen by screen. start runs the server, builds the splash activity, then loops
 * over at most five screens. Each round calls show, polls for the next started activity and builds
 * it. show prints the tree of visible views through dump, then draws the decor view into a PNG.
 */
package com.mivatia.league;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivatia.league.view.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.LeagueServer;

/**
 * The README's start command (mvn -q test -Dtest=StartApp; not part of the suite): starts the stand-in server on the
 * host and port the app's resources name, runs the app from its launcher activity under Robolectric, and for each
 * screen it reaches prints the view tree and saves a PNG under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String hostPort = App.getInstance().getString(R.string.server_value);
        LeagueServer server = LeagueServer.start(Integer.parseInt(hostPort.substring(hostPort.indexOf(':') + 1)));
        // The finally block stops the server even when a screen throws, so its port is not left
        // bound.
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int i = 0; screen != null && i < 5; i++) {
                show(screen);
                Intent next = null;
                // Each round moves the looper clock 100 ms and sleeps 20 ms of real time for
                // background work. A screen therefore gets 50 × 100 ms = 5 s of looper time to
                // start the next one before the walk ends.
                for (int s = 0; next == null && s < 50; s++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    next = shadowOf(screen).getNextStartedActivity();
                }
                // The next screen is built from the class named in the started intent, and is
                // given that same intent so its extras reach it. A screen that started nothing
                // ends the loop.
                screen = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        dump(root, "  ");
        // At the w360dp-h640dp-xhdpi qualifiers, xhdpi is 2 pixels per dp, so a full-screen decor
        // view gives a 720 by 1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Files are named by the activity's simple class name, so a screen reached twice
        // overwrites its first PNG.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made at run time has no name
        }
        // Buttons and edit fields extend TextView, so they also print their text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
