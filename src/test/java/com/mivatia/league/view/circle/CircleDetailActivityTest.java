/*
 * Drives the circle detail screen against a live server. A post with two pictures and eleven
 * comments is made through the app's requests, the everyone page (index 2) is opened, and its
 * first row is clicked. The test then checks the detail's header, its paged comment list, the
 * comment composer and the collect and report menu items. Each later count builds on what earlier
 * steps posted, so the steps must run in the order written, each waiting on a server-backed list
 * or the latest toast.
 */
package com.mivatia.league.view.circle;

import static com.mivatia.league.view.circle.Feed.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.CirclesCommentRequest;
import com.mivatia.league.binding.AdapterCircleCommentBinding;
import com.mivatia.league.model.CircleCommentModel;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.widget.MultiImageView;
import com.mivatia.league.viewmodel.CircleDetailViewModel;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

    @Before
    public void setUp() {
        // Runs before each test; each test then makes its own users with LiveServer.newUser.
        LiveServer.start();
    }

    @Test
    public void detailShowsTheCircleAndItsPagedCommentsCommentsAndItsMenuCollectsAndReports() {
        String me = LiveServer.newUser("看客"), author = LiveServer.newUser("楼主");
        CircleModel circle = Feed.post(author, "详情页", Feed.picture("d1"), Feed.picture("d2"));
        LiveServer.signIn(me);
        // Eleven comments is one more than a first page of ten, so the list shows 10 after its
        // first load and 11 only after scrolling to the end.
        for (int i = 0; i < 11; i++) {
            LiveServer.call(CirclesCommentRequest.create().setParams(circle.CirclesId, "评" + i, 0L, false));
        }
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        // The feed loads asynchronously; waiting until this post is at position 0 makes sure the
        // click below opens this circle.
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "详情页".equals(item(all, 0).CirclesTitle));
        Feed.row(all, 0).clickView.performClick();
        CircleDetailActivity detail = LiveServer.next(tabs.getActivity(), CircleDetailActivity.class);

        assertEquals("楼主", detail.headerBinding.name.getText().toString());
        assertEquals("详情页", detail.headerBinding.content.getText().toString());
        assertEquals("评论 11", detail.headerBinding.commentNum.getText().toString());
        MultiImageView grid = detail.headerBinding.getRoot().findViewById(R.id.multiImagView);
        // Two pictures are laid out as one row group, so the grid's first child holds both of
        // them.
        assertEquals(2, ((ViewGroup) grid.getChildAt(0)).getChildCount());

        CircleDetailViewModel vm = detail.getViewModel();
        LiveServer.waitUntil(() -> vm.adapter.getCount() == 10);
        // Holder positions run one ahead of getItem indices: holder 1 shows 评0, while getItem(10)
        // is 评10.
        assertEquals("评0", comment(vm, 1).content.getText().toString());
        Feed.scrollToEnd(vm);
        LiveServer.waitUntil(() -> vm.adapter.getCount() == 11);
        assertEquals("评10", ((CircleCommentModel) vm.adapter.getItem(10)).CommentContent);

        detail.headerBinding.commentNum.performClick();
        CircleCommentAddActivity add = LiveServer.next(detail, CircleCommentAddActivity.class);
        add.getBinding().commentInput.setText("再评一条");
        shadowOf(add).clickMenuItem(R.id.action_publish);
        // Publishing must both finish the composer and raise the detail header from 11 to 12, so
        // both are awaited together.
        LiveServer.waitUntil(() -> add.isFinishing() && "评论 12".equals(detail.headerBinding.commentNum.getText().toString()));
        // The new comment belongs to a page already loaded, so the scroll is repeated inside the
        // wait until the list fetches it and reaches 12.
        LiveServer.waitUntil(() -> {
            Feed.scrollToEnd(vm);
            return vm.adapter.getCount() == 12;
        });
        assertEquals("再评一条", ((CircleCommentModel) vm.adapter.getItem(11)).CommentContent);

        shadowOf(detail).clickMenuItem(R.id.action_collect);
        LiveServer.waitUntil(() -> "收藏成功".equals(Feed.toast()));
        shadowOf(detail).clickMenuItem(R.id.action_report);
        LiveServer.waitUntil(() -> "举报成功，我们会尽快处理".equals(Feed.toast()));
        // A second report by the same user gets the already-reported toast instead of the success
        // toast.
        shadowOf(detail).clickMenuItem(R.id.action_report);
        LiveServer.waitUntil(() -> "您已举报过该说说".equals(Feed.toast()));

        // A comment on another circle's detail, opened on top, leaves this one's header alone.
        CircleDetailActivity.start(detail, Feed.post(author, "另一条"));
        // The second detail is opened on top of the first; its new comment must set only its own
        // header to 1 and leave the first detail's content unchanged.
        CircleDetailActivity second = LiveServer.next(detail, CircleDetailActivity.class);
        second.headerBinding.commentNum.performClick();
        CircleCommentAddActivity other = LiveServer.next(second, CircleCommentAddActivity.class);
        other.getBinding().commentInput.setText("另评");
        shadowOf(other).clickMenuItem(R.id.action_publish);
        LiveServer.waitUntil(() -> "评论 1".equals(second.headerBinding.commentNum.getText().toString()));
        assertEquals("详情页", detail.headerBinding.content.getText().toString());
    }

    private static AdapterCircleCommentBinding comment(CircleDetailViewModel vm, int position) {
        return ((CircleDetailActivity.CommentViewHolder) Feed.holder(vm, position)).getBinding();
    }
}
