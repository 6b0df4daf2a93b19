/*
 * Exercises the three-page circle tab host: friends at 0, followed at 1 and everyone at 2. Each
 * test builds users and relations with Feed helpers, opens the home screen as one user, and then
 * acts on rows and follows them into the detail, profile and gallery screens. Every list loads
 * from the live server, so steps wait on adapter counts or the latest toast. Feed.page reads a
 * page's view model without showing it, while Feed.show taps that tab's title first.
 */
package com.mivatia.league.view.circle;

import static com.mivatia.league.view.circle.Feed.item;
import static com.mivatia.league.view.circle.Feed.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draroro.AppResources;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.contact.ContactDetailActivity;
import com.mivatia.league.view.home.UIGalleryActivity;
import com.mivatia.league.view.widget.MultiImageView;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CircleTabsFragmentTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void tabsListFriendsFollowedAndEveryonesCirclesWithRefreshAndLoadMore() {
        String me = LiveServer.newUser("读者"), friend = LiveServer.newUser("好友"), idol = LiveServer.newUser("偶像");
        String stranger = LiveServer.newUser("路人");
        Feed.befriend(me, friend);
        Feed.follow(me, idol);
        // Eleven friend posts fill a first friends page of ten and leave one for load-more.
        for (int i = 0; i < 11; i++) {
            Feed.post(friend, "友" + i);
        }
        Feed.post(idol, "偶像说");
        Feed.post(stranger, "路人说");
        CircleTabsFragment tabs = Feed.openFeed(me);

        CircleTabViewModel all = Feed.page(tabs, 2);
        // Thirteen posts exist, so the everyone page starts with the ten newest: the stranger's
        // post first, then the idol's.
        LiveServer.waitUntil(() -> all.adapter.getCount() == 10);
        assertEquals("路人说", row(all, 0).content.getText().toString());
        assertEquals("偶像", row(all, 1).name.getText().toString());

        CircleTabViewModel followed = Feed.show(tabs, 1);
        LiveServer.waitUntil(() -> followed.adapter.getCount() == 1);
        assertEquals("偶像说", row(followed, 0).content.getText().toString());

        CircleTabViewModel friends = Feed.show(tabs, 0);
        LiveServer.waitUntil(() -> friends.adapter.getCount() == 10);
        // Newest first: 友10 is on top, and 友0 reaches index 10 only after scrolling to the end.
        assertEquals("友10", row(friends, 0).content.getText().toString());
        Feed.scrollToEnd(friends);
        LiveServer.waitUntil(() -> friends.adapter.getCount() == 11);
        assertEquals("友0", item(friends, 10).CirclesTitle);

        Feed.post(friend, "刚发的");
        // Feed.post leaves the poster signed in, so the reader must sign in again before pulling.
        LiveServer.signIn(me);
        Feed.pull(friends);
        LiveServer.waitUntil(() -> "刚发的".equals(item(friends, 0).CirclesTitle));
        // A refresh reloads only page one, so the count drops from eleven back to ten.
        assertEquals(10, friends.adapter.getCount());
    }

    @Test
    public void aRebuiltTabHostKeepsThreePagesAndAPageLoadedBeforeLoadsAgain() {
        String me = LiveServer.newUser("回访"), idol = LiveServer.newUser("明星");
        Feed.follow(me, idol);
        Feed.post(idol, "关注的");
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel before = Feed.show(tabs, 1);
        LiveServer.waitUntil(() -> before.adapter.getCount() == 1);
        Feed.show(tabs, 2);
        // Detaching and attaching rebuilds the fragment's view. The pager must still have three
        // pages, and page 1, loaded before, must load its row again.
        tabs.getFragmentManager().beginTransaction().detach(tabs).commitNow();
        tabs.getFragmentManager().beginTransaction().attach(tabs).commitNow();
        assertEquals(3, ((ViewPager) tabs.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        CircleTabViewModel followed = Feed.show(tabs, 1);
        LiveServer.waitUntil(() -> followed.adapter.getCount() == 1);
    }

    @Test
    public void praiseFromARowThenTakeItBackInTheDetailRedrawsTheRow() {
        String me = LiveServer.newUser("赞者"), author = LiveServer.newUser("作者");
        Feed.post(author, "求赞");
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "求赞".equals(item(all, 0).CirclesTitle));

        // The praise made here and undone in the detail must both show up on this row: a count of
        // 1 with the pressed icon, then 0 with the normal icon.
        row(all, 0).clickLike.performClick();
        LiveServer.waitUntil(() -> "1".equals(row(all, 0).clickLike.getText().toString()));
        assertEquals(R.drawable.ic_click_like_pressed_large, Feed.leftIcon(row(all, 0).clickLike));

        row(all, 0).clickView.performClick();
        CircleDetailActivity detail = LiveServer.next(tabs.getActivity(), CircleDetailActivity.class);
        assertEquals("1", detail.headerBinding.likeNum.getText().toString());
        detail.headerBinding.likeNum.performClick();
        LiveServer.waitUntil(() -> "0".equals(detail.headerBinding.likeNum.getText().toString()));
        assertEquals("已取消点赞", Feed.toast());
        assertEquals("0", row(all, 0).clickLike.getText().toString());
        assertEquals(R.drawable.ic_click_like_normal_large, Feed.leftIcon(row(all, 0).clickLike));
    }

    @Test
    public void repostFromARowAndFromTheDetailAfterConfirming() {
        String me = LiveServer.newUser("转发者"), author = LiveServer.newUser("原作者");
        Feed.post(author, "值得转");
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "值得转".equals(item(all, 0).CirclesTitle));

        // The negative answer cancels; only the positive answer reposts and shows 转发成功.
        row(all, 0).transmit.performClick();
        Feed.answer(DialogInterface.BUTTON_NEGATIVE);
        row(all, 0).transmit.performClick();
        Feed.answer(DialogInterface.BUTTON_POSITIVE);
        LiveServer.waitUntil(() -> "转发成功".equals(Feed.toast()));

        row(all, 0).clickView.performClick();
        CircleDetailActivity detail = LiveServer.next(tabs.getActivity(), CircleDetailActivity.class);
        detail.headerBinding.transmitNum.performClick();
        Feed.answer(DialogInterface.BUTTON_POSITIVE);
        // The detail's toast has the same text as the row's, so the wait uses the toast count (2)
        // to know the second repost answered.
        LiveServer.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("转发成功", Feed.toast());

        Feed.pull(all);
        // After two reposts the original is third, at index 2. The reposts on top show the quoted
        // original text and the reposter's name.
        LiveServer.waitUntil(() -> "值得转".equals(item(all, 2).CirclesTitle));
        assertEquals("//@原作者：值得转", row(all, 0).content.getText().toString());
        assertEquals("转发者", row(all, 1).name.getText().toString());
    }

    @Test
    public void anAuthorsAvatarOrNameOpensTheirPageWithTheirCircles() {
        String me = LiveServer.newUser("访客"), author = LiveServer.newUser("博主");
        Feed.post(author, "第一条");
        Feed.post(author, "第二条");
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "第二条".equals(item(all, 0).CirclesTitle));

        // The name click starts an activity whose "obj" extra is the author's UserId.
        // getNextStartedActivity takes that intent off the queue, so next below picks up the
        // avatar click's activity.
        row(all, 0).name.performClick();
        assertEquals(item(all, 0).UserId, shadowOf(tabs.getActivity()).getNextStartedActivity().getLongExtra("obj", 0));
        row(all, 0).headerImage.performClick();
        ContactDetailActivity page = LiveServer.next(tabs.getActivity(), ContactDetailActivity.class);
        LiveServer.waitUntil(() -> page.getViewModel().adapter.getCount() == 2);
        assertEquals("第二条", item(page.getViewModel(), 0).CirclesTitle);
        assertEquals("第一条", item(page.getViewModel(), 1).CirclesTitle);
        assertEquals("博主资料", page.getTitle().toString());
    }

    @Test
    public void aRowsImageOpensTheGalleryAtThatImage() {
        String me = LiveServer.newUser("看图"), author = LiveServer.newUser("摄影");
        Feed.post(author, "三张图", Feed.picture("a"), Feed.picture("b"), Feed.picture("c"));
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "三张图".equals(item(all, 0).CirclesTitle));

        MultiImageView grid = ((CircleListFragment.CircleListViewHolder) Feed.holder(all, 0)).binding.multiImageView;
        ((ViewGroup) grid.getChildAt(0)).getChildAt(2).performClick();
        UIGalleryActivity gallery = LiveServer.next(tabs.getActivity(), UIGalleryActivity.class);
        ViewPager pager = gallery.findViewById(AppResources.id.galleryViewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3", ((TextView) gallery.findViewById(AppResources.id.pageIndicator)).getText().toString());
        ArrayList<String> urls = gallery.getIntent().getStringArrayListExtra("picPaths");
        assertEquals(3, urls.size());
        // LiveServer.start() is used here to read the server's baseUrl; the gallery gets absolute
        // server file URLs.
        assertTrue(urls.get(2), urls.get(2).startsWith(LiveServer.start().baseUrl() + "/files/"));
    }
}
