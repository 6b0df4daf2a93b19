/*
 * Opens the full-screen picture gallery on three server pictures and checks the start index, the
 * page number, saving on long press and closing on a tap. A direct discover request first makes
 * the live server keep the pictures; then a plain activity starts the gallery, and Robolectric
 * builds it from the started intent. The touch helper sends single touch events to the current
 * picture, and the time the main looper advances between down and up decides whether it counts as
 * a long press or a tap.
 */
package com.mivatia.league.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draroro.touchgallery.GalleryViewPager;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class UIGalleryActivityTest {

    /**
     * Both down time and event time are now, at the view's centre; only the time idled between a
     * down and an up separates a long press from a tap.
     */
    static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    @Test
    public void opensAtIndexSwipesShowsNumberLongPressSavesTapCloses() throws Exception {
        LeagueServer server = LiveServer.start();
        // the discover reply makes the server keep one 96x96 picture per row
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/API/ServiceHandler.ashx").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("action=discover".getBytes());
        // Reading the response code waits for the discover request to complete, so the pictures
        // exist before the gallery asks for them.
        assertEquals(200, c.getResponseCode());
        ArrayList<String> urls = new ArrayList<>();
        // One picture URL for each of three types, in a fixed order.
        for (String type : new String[]{"scare", "gold", "dividend"}) urls.add(server.baseUrl() + "/files/discover_" + type + ".png");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting at index 1 of three means the page indicator shows "2", since it counts from
        // one.
        UIGalleryActivity.start(from, 1, urls, true);
        UIGalleryActivity gallery = Robolectric.buildActivity(UIGalleryActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        GalleryViewPager pager = gallery.findViewById(R.id.galleryViewPager);
        TextView number = gallery.findViewById(R.id.pageIndicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("2", number.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3", number.getText().toString());

        // Waits until the picture on the current page has loaded at its full 96-pixel width.
        LiveServer.waitUntil(() -> pager.currentView.getDrawable() != null && pager.currentView.getDrawable().getIntrinsicWidth() == 96);
        touch(pager.currentView, MotionEvent.ACTION_DOWN);
        // Holding for 700 ms before the up event makes a long press, which offers the save dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        touch(pager.currentView, MotionEvent.ACTION_UP);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("保存到手机", offer.getListView().getAdapter().getItem(0));
        offer.getListView().performItemClick(null, 0, 0);
        assertEquals("已经保存到手机", ShadowToast.getTextOfLatestToast());
        // The save goes to the public pictures folder; exactly one file that decodes at 96 pixels
        // wide shows the full picture was written.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(96, image.getWidth());

        assertFalse(gallery.isFinishing());
        touch(pager.currentView, MotionEvent.ACTION_DOWN);
        touch(pager.currentView, MotionEvent.ACTION_UP);
        // A quick down and up is a tap, and the 500 ms idle lets the delayed tap handling close
        // the gallery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(gallery.isFinishing());
    }
}
