/*
 * Publishes a post through CircleCreateActivity and checks who sees it. A friendship and one
 * friend post give the friends tab one row, and the toolbar button opens the create screen. The
 * picture grid is filled through the picker, one picture is deleted, then text and only-friends
 * are set before publishing. The friends tab reloads with the new post and its 8 pictures on top,
 * while the stranger's everyone feed lacks it.
 */
package com.mivatia.league.view.circle;

import static com.mivatia.league.view.circle.Feed.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.draroro.muti_image_selector.MultiImageSelectorActivity;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.EveryCirclesRequest;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CircleCreateActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void createWithTextPicturesAndFriendsOnlyPostsItAndTheTabsReload() {
        String me = LiveServer.newUser("发布者"), friend = LiveServer.newUser("朋友"), stranger = LiveServer.newUser("陌生人");
        Feed.befriend(me, friend);
        Feed.post(friend, "朋友的");
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel friends = Feed.show(tabs, 0);
        // The friends tab must show the friend's post before the create screen opens; the later
        // count of 2 is measured from this 1.
        LiveServer.waitUntil(() -> friends.adapter.getCount() == 1);
        tabs.getView().findViewById(R.id.toolbarRight).performClick();
        CircleCreateActivity create = LiveServer.next(tabs.getActivity(), CircleCreateActivity.class);

        // Cell 0 is the add cell, and the picker allows 9. Three pictures give 4 cells: the
        // pictures plus the add cell. The add cell is now at 3 and asks for 6, which is 9 − 3.
        Feed.holder(create.getViewModel(), 0).itemView.performClick();
        assertEquals(9, pick(create, "p1", "p2", "p3"));
        assertEquals(4, create.getViewModel().adapter.getCount());
        Feed.holder(create.getViewModel(), 3).itemView.performClick();
        assertEquals(6, pick(create, "p4", "p5", "p6", "p7", "p8", "p9"));
        // With 9 pictures the add cell still sits at index 9, but tapping it only shows the limit
        // toast.
        Feed.holder(create.getViewModel(), 9).itemView.performClick();
        assertEquals("最多选9张", Feed.toast());
        // The second path is recorded so the test can prove the deleted picture, not just any
        // picture, is gone.
        String second = create.getViewModel().imagePaths.get(1);
        Feed.holder(create.getViewModel(), 1).itemView.findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation; the positive button confirms it. That leaves 8 pictures
        // plus the add cell, 9 cells in all.
        Feed.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(9, create.getViewModel().adapter.getCount());
        assertFalse(create.getViewModel().imagePaths.contains(second));

        ((EditText) create.findViewById(R.id.contentInput)).setText("新说说");
        create.findViewById(R.id.onlyFriends).performClick();
        shadowOf(create).clickMenuItem(R.id.action_publish);
        LiveServer.waitUntil(create::isFinishing);
        assertEquals("发布成功", Feed.toast());

        // The friends tab reloads by itself after publishing, with the new post first and 8
        // pictures.
        LiveServer.waitUntil(() -> friends.adapter.getCount() == 2);
        assertEquals("新说说", item(friends, 0).CirclesTitle);
        assertEquals(8, item(friends, 0).getCirclesImgList().size());
        // Signing in saves the stranger's login, so this request runs as the stranger. The
        // only-friends post must not be among the first 10 posts of page 1.
        LiveServer.signIn(stranger);
        for (Object row : LiveServer.call(EveryCirclesRequest.create().withPageParams(1, 10)).rows) {
            assertFalse("新说说".equals(((CircleModel) row).CirclesTitle));
        }
    }

    /** Answers the picker the last click opened with new picture files; returns how many it was asked for. */
    private static int pick(CircleCreateActivity create, String... names) {
        // The picker must have been started for a result by the last tap; if no start was
        // recorded, picker is null.
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        for (String name : names) {
            chosen.add(Feed.picture(name));
        }
        // receiveResult delivers RESULT_OK with the new paths under EXTRA_RESULT, as the picker
        // returns them.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, chosen));
        // max_select_count is the limit the create screen passed; 0 means the extra was missing.
        return picker.intent.getIntExtra("max_select_count", 0);
    }
}
