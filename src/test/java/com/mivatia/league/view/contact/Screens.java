package com.mivatia.league.view.contact;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mivatia.league.LiveServer;
import com.mivatia.league.view.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the contact tests: finding shown views by their text and following started screens. */
final class Screens {
    private Screens() {
    }

    /** The texts of the shown TextViews under root, depth first. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** The first shown view under root whose text is text, or null. */
    static View find(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, new ArrayList<>(), views);
        for (View v : views) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> texts, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
            if (views != null) {
                views.add(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts, views);
            }
        }
    }

    /** Clicks the shown view with this text, or its nearest clickable parent (a row). */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        LiveServer.waitUntil(() -> true);
    }

    /** Long-presses the row showing this text. */
    static void longClick(View root, String text) {
        View v = find(root, text);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        LiveServer.waitUntil(() -> true);
    }

    /** Waits until the root shows this text. */
    static void waitFor(View root, String text) {
        LiveServer.waitUntil(() -> find(root, text) != null);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Signs in and opens the home screen on its contacts tab (the friends list). */
    static MainActivity contactsTab(String phone) {
        LiveServer.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), "通讯录");
        return main;
    }

    /** The list row (a child of a RecyclerView) that shows this text. */
    static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the button or list item showing this text in the latest dialog. */
    static void inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        LiveServer.waitUntil(() -> true);
    }
}
