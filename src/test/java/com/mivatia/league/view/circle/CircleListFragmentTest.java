/*
 * Checks how circle rows page, toggle praise and lay out images, each time against a live server
 * with fresh users. Data is made through the app's requests or the Feed helper before the tab host
 * is opened. Each check then waits for an adapter count before it reads rows or items.
 */
package com.mivatia.league.view.circle;

import static com.mivatia.league.view.circle.Feed.item;
import static com.mivatia.league.view.circle.Feed.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.CirclePraiseRequest;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the circle rows rest on: paging, the praise toggle and the image list of a circle. */
@RunWith(RobolectricTestRunner.class)
public class CircleListFragmentTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void aFailedPageIsGivenBackAndRetriedFromTheErrorFooterAndTheEndShowsNoMore() {
        String me = LiveServer.newUser("翻页者");
        // Twelve posts fill a first page of ten and leave two for a second page.
        for (int i = 0; i < 12; i++) {
            Feed.post(me, "页" + i);
        }
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel mine = Feed.show(tabs, 0);
        LiveServer.waitUntil(() -> mine.adapter.getCount() == 10);

        UserModel user = App.getInstance().getUserInfo();
        // Saving an expired token makes the next page request fail with the signed-out toast. The
        // page counter stays at 1 and the ten rows stay, so the failed page was not counted.
        user.Token = "expired";
        App.getInstance().saveUserInfo(user);
        Feed.scrollToEnd(mine);
        LiveServer.waitUntil(() -> "登录已失效，请重新登录".equals(Feed.toast()));
        assertEquals(1, mine.page);
        assertEquals(10, mine.adapter.getCount());
        // Position 10, just past the ten rows, is the footer; after a failure it shows
        // list_load_error, and clicking it retries the same page.
        TextView footer = (TextView) Feed.holder(mine, 10).itemView;
        assertEquals(App.getInstance().getString(R.string.list_load_error), footer.getText().toString());

        // Signing in again restores a valid token before the footer retry.
        LiveServer.signIn(me);
        footer.performClick();
        LiveServer.waitUntil(() -> mine.adapter.getCount() == 12);
        // The list is newest first, so the oldest post, 页0, ends last at index 11.
        assertEquals("页0", item(mine, 11).CirclesTitle);
        Feed.scrollToEnd(mine);
        // Once the last page is in, the footer at 12 shows list_no_more, and page stays 2 with no
        // further request counted.
        assertEquals(App.getInstance().getString(R.string.list_no_more), ((TextView) Feed.holder(mine, 12).itemView).getText().toString());
        assertEquals(2, mine.page);
    }

    @Test
    public void praiseTogglesPerUserAndTheRowShowsTheServersCount() {
        String me = LiveServer.newUser("甲"), other = LiveServer.newUser("乙"), author = LiveServer.newUser("丙");
        CircleModel circle = Feed.post(author, "大家赞");
        LiveServer.signIn(other);
        // Another user's praise gives a count of 1, while the icon stays normal because this
        // viewer has not praised.
        LiveServer.call(CirclePraiseRequest.create().withCircleId(circle.CirclesId));
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "大家赞".equals(item(all, 0).CirclesTitle));
        assertEquals("1", row(all, 0).clickLike.getText().toString());
        assertEquals(R.drawable.ic_click_like_normal_large, Feed.leftIcon(row(all, 0).clickLike));

        LiveServer.signIn(author);
        // The author's praise takes the server count to 2, so the viewer's click must show 3 and
        // the pressed icon, and a second click must take it back to 2 and the normal icon.
        LiveServer.call(CirclePraiseRequest.create().withCircleId(circle.CirclesId));
        LiveServer.signIn(me);
        row(all, 0).clickLike.performClick();
        LiveServer.waitUntil(() -> "3".equals(row(all, 0).clickLike.getText().toString()));
        assertEquals(R.drawable.ic_click_like_pressed_large, Feed.leftIcon(row(all, 0).clickLike));
        row(all, 0).clickLike.performClick();
        LiveServer.waitUntil(() -> "2".equals(row(all, 0).clickLike.getText().toString()));
        assertEquals(R.drawable.ic_click_like_normal_large, Feed.leftIcon(row(all, 0).clickLike));
    }

    @Test
    public void aCirclesImageListDecidesItsRowAndTheShapeOfItsGrid() {
        String me = LiveServer.newUser("读图"), author = LiveServer.newUser("晒图");
        // Posted oldest first, so the feed shows 七图 at 0, 四图 at 1, 一图 at 2 and 无图 at 3.
        Feed.post(author, "无图");
        Feed.post(author, "一图", Feed.picture("i1"));
        Feed.post(author, "四图", pictures(4));
        Feed.post(author, "七图", pictures(7));
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        LiveServer.waitUntil(() -> all.adapter.getCount() > 3 && "七图".equals(item(all, 0).CirclesTitle));

        // With no pictures the image list is null, not empty, and the row holder has no grid
        // binding.
        assertNull(item(all, 3).getCirclesImgList());
        assertNull(((CircleListFragment.CircleListViewHolder) Feed.holder(all, 3)).binding);
        // A single picture is drawn as a plain ImageView, not as a row group.
        assertTrue(grid(all, 2).getChildAt(0) instanceof ImageView);
        // Four pictures make two rows of two; seven make rows of 3, then 3, then 1.
        assertEquals(2, grid(all, 1).getChildCount());
        assertEquals(2, ((ViewGroup) grid(all, 1).getChildAt(1)).getChildCount());
        assertEquals(3, grid(all, 0).getChildCount());
        assertEquals(3, ((ViewGroup) grid(all, 0).getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) grid(all, 0).getChildAt(2)).getChildCount());
        CircleModel.CirclesImgModel last = item(all, 0).getCirclesImgList().get(6);
        // The stored image paths are server /files/ paths with positive ids, not the local files
        // that were posted.
        assertTrue(last.Img, last.Img.startsWith("/files/") && last.Id > 0);
    }

    private static ViewGroup grid(CircleTabViewModel vm, int position) {
        return ((CircleListFragment.CircleListViewHolder) Feed.holder(vm, position)).binding.multiImageView;
    }

    /**
     * Names run g0, g1 and so on, so pictures(7) rewrites the four files that pictures(4) wrote.
     */
    private static String[] pictures(int count) {
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            paths[i] = Feed.picture("g" + i);
        }
        return paths;
    }
}
