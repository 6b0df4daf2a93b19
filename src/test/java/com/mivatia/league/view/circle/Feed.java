package com.mivatia.league.view.circle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.AddCirclesRequest;
import com.mivatia.league.api.request.AddFriendRequest;
import com.mivatia.league.api.request.FocusFriendRequest;
import com.mivatia.league.binding.AdapterCircleBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Test helper: users, relations and posts made through the app's own requests. */
final class Feed {
    private Feed() {
    }

    /** b asks a, a asks b back: friends. */
    static void befriend(String a, String b) {
        long idA = LiveServer.signIn(a).UserId;
        long idB = LiveServer.signIn(b).UserId;
        LiveServer.call(AddFriendRequest.newInstance().withUserId(idA));
        LiveServer.signIn(a);
        LiveServer.call(AddFriendRequest.newInstance().withUserId(idB));
    }

    static void follow(String follower, String followed) {
        long id = LiveServer.signIn(followed).UserId;
        LiveServer.signIn(follower);
        LiveServer.call(FocusFriendRequest.create().withFriendUserId(id));
    }

    /** Posts a circle as this user (left signed in), with the given picture files. */
    static CircleModel post(String phone, String text, String... pictures) {
        LiveServer.signIn(phone);
        return (CircleModel) LiveServer.call(AddCirclesRequest.create().setParams(text, 0, 0, new ArrayList<>(Arrays.asList(pictures)))).object;
    }

    /** Signs in and opens the home screen, which shows the circles tab; answers the tab host. */
    static CircleTabsFragment openFeed(String phone) {
        LiveServer.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleTabsFragment) {
                return (CircleTabsFragment) f;
            }
        }
        throw new AssertionError("no circle tabs");
    }

    static CircleTabViewModel page(CircleTabsFragment tabs, int i) {
        return ((CircleListFragment) tabs.fragments.get(i)).getViewModel();
    }

    /** Taps the tab title i and answers that page's view model. */
    static CircleTabViewModel show(CircleTabsFragment tabs, int i) {
        ((ViewGroup) tabs.getView().findViewById(R.id.indicator)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page(tabs, i);
    }

    static CircleModel item(ListViewModel vm, int i) {
        return (CircleModel) vm.adapter.getItem(i);
    }

    /** The shown row at adapter position i (scrolled to). */
    static RecyclerView.ViewHolder holder(ListViewModel vm, int i) {
        vm.recyclerView.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return LiveServer.listIn(vm.recyclerView).findViewHolderForAdapterPosition(i);
    }

    /** Scrolls to the end of the list, where the footer asks for the next page. */
    static void scrollToEnd(ListViewModel vm) {
        holder(vm, vm.adapter.getItemCount() - 1);
    }

    static AdapterCircleBinding row(ListViewModel vm, int i) {
        return (AdapterCircleBinding) ((CircleListFragment.CircleListViewHolder) holder(vm, i)).getBinding();
    }

    /** Pulls the list down past the refresh distance, as a finger does. */
    static void pull(ListViewModel vm) {
        vm.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout layout = vm.recyclerView.getSwipeToRefresh();
        long t = SystemClock.uptimeMillis();
        int[] ys = {10, 60, 300, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull did not start the spinner");
        }
        // The spinner hands the pull to its listener when its view animation ends, which Robolectric never reports.
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the button (DialogInterface.BUTTON_POSITIVE or NEGATIVE) of the dialog shown last. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a small picture file, as the phone's gallery holds them. */
    static String picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** The resource a TextView's left drawable was made from. */
    static int leftIcon(TextView view) {
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
