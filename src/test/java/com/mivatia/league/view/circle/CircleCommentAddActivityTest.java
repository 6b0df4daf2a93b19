/*
 * Walks the comment flow of the circle feed. Another user posts, the commenter opens feed page 2
 * and taps the post's comment button. In CircleCommentAddActivity a blank comment is refused, then
 * a comment with forwarding ticked is sent. The row's count changes at once, and after a pull the
 * forward tops the feed.
 */
package com.mivatia.league.view.circle;

import static com.mivatia.league.view.circle.Feed.item;
import static com.mivatia.league.view.circle.Feed.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.viewmodel.CircleTabViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleCommentAddActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void aCommentThatAlsoForwardsIsSentAndTheRowCountsIt() {
        String me = LiveServer.newUser("评论者"), author = LiveServer.newUser("发帖人");
        Feed.post(author, "来评论");
        CircleTabsFragment tabs = Feed.openFeed(me);
        CircleTabViewModel all = Feed.page(tabs, 2);
        // The feed loads asynchronously, so the test waits until the author's post is the first
        // item.
        LiveServer.waitUntil(() -> all.adapter.getCount() > 0 && "来评论".equals(item(all, 0).CirclesTitle));

        row(all, 0).comment.performClick();
        CircleCommentAddActivity add = LiveServer.next(tabs.getActivity(), CircleCommentAddActivity.class);
        // Two spaces count as empty: publishing only shows the toast and the screen stays open.
        add.getBinding().commentInput.setText("  ");
        shadowOf(add).clickMenuItem(R.id.action_publish);
        assertEquals("请先填写评论", Feed.toast());
        add.getBinding().commentInput.setText("说得好");
        add.getBinding().checkBox.performClick();
        shadowOf(add).clickMenuItem(R.id.action_publish);
        LiveServer.waitUntil(add::isFinishing);
        assertEquals("评论并转发成功", Feed.toast());
        assertEquals("1", row(all, 0).comment.getText().toString());

        Feed.pull(all);
        // The forward's title is "//@" plus the author's nickname, "：" and the original title. It
        // takes row 0, which pushes the original, with its count of 1, to row 1.
        LiveServer.waitUntil(() -> "//@发帖人：来评论".equals(item(all, 0).CirclesTitle));
        assertEquals("1", row(all, 1).comment.getText().toString());
    }
}
