/*
 * One user favorites one of two circles written by another user, then opens the favorites list
 * from MainActivity's profile tab. The list must show only that circle, with its text and author,
 * and tapping the row must open CircleDetailActivity for the same circle. The data is set up
 * through direct API calls, and signIn switches the acting user, so the order of signIn calls
 * decides who writes and who favorites.
 */
package com.mivatia.league.view.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivatia.league.LiveServer;
import com.mivatia.league.api.request.AddCirclesRequest;
import com.mivatia.league.api.request.FavoriteCirclesRequest;
import com.mivatia.league.binding.AdapterCircleBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.circle.CircleDetailActivity;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.viewmodel.CircleListViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CirclesfavlstActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void theProfileTabOpensTheCollectedCirclesAndARowOpensItsDetail() {
        String me = LiveServer.newUser("收藏家"), author = LiveServer.newUser("作家");
        LiveServer.signIn(author);
        // The reply's object holds the created circle, whose id is needed for the favorite; the
        // second circle gives the list something to leave out.
        CircleModel kept = (CircleModel) LiveServer.call(AddCirclesRequest.create().setParams("收藏这条", 0, 0, null)).object;
        LiveServer.call(AddCirclesRequest.create().setParams("不收藏", 0, 0, null));
        LiveServer.signIn(me);
        LiveServer.call(FavoriteCirclesRequest.create().withCirclesId(kept.CirclesId));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth child (index 3) of the bar's second child is clicked, matching the fragment
        // tagged bottom_bar_tab_3 that is looked up next.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(3).performClick();
        // Running the looper commits the tab's fragment so its view exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) withText(main.getSupportFragmentManager().findFragmentByTag("bottom_bar_tab_3").getView(), "我的收藏").getParent()).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CirclesfavlstActivity favs = Robolectric.buildActivity(CirclesfavlstActivity.class, intent).setup().get();
        CircleListViewModel vm = favs.getViewModel();
        // Waiting for exactly one row means the circle that was not favorited must be absent.
        LiveServer.waitUntil(() -> vm.adapter.getCount() == 1);
        // Idling lets the RecyclerView lay out, so a holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        AdapterCircleBinding row = ((CirclesfavlstActivity.CirclesViewHolder) LiveServer.listIn(vm.recyclerView)
                .findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("收藏这条", row.content.getText().toString());
        assertEquals("作家", row.name.getText().toString());

        row.clickView.performClick();
        Intent detail = shadowOf(favs).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the circle under obj, and its id must match the favorite.
        assertEquals(kept.CirclesId, ((CircleModel) detail.getSerializableExtra("obj")).CirclesId);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if none does; the loop runs only for ViewGroups.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
