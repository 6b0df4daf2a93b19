/*
 * Checks the contact detail screen reached from the contacts tab: the profile header, actions on
 * the user's circles, follow and unfollow, adding a fan and setting a remark. Users, relations and
 * posts are set on the server directly through LeagueServer. Each change is then checked on the
 * detail and on the main screen's list, which stays open beneath it. The h1200dp qualifier gives a
 * 1200dp tall screen, so more of the detail is laid out at once.
 */
package com.mivatia.league.view.contact;

import static com.mivatia.league.view.contact.Screens.click;
import static com.mivatia.league.view.contact.Screens.contactsTab;
import static com.mivatia.league.view.contact.Screens.find;
import static com.mivatia.league.view.contact.Screens.inDialog;
import static com.mivatia.league.LiveServer.next;
import static com.mivatia.league.view.contact.Screens.root;
import static com.mivatia.league.view.contact.Screens.row;
import static com.mivatia.league.view.contact.Screens.texts;
import static com.mivatia.league.view.contact.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.circle.CircleCommentAddActivity;
import com.mivatia.league.view.home.MainActivity;
import com.mivatia.league.view.home.UIGalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ContactDetailActivityTest {
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
    }

    @Test
    public void showsTheUserAndActsOnTheCircles() {
        String me = LiveServer.newUser("我"), friend = LiveServer.newUser("阿朱");
        server.relate(me, "friend", friend);
        // 看风景 is posted with 2 here, and its gallery later receives two picture paths.
        server.post(friend, "今天的晚饭", 0);
        server.post(friend, "看风景", 2);
        MainActivity main = contactsTab(me);
        waitFor(root(main), "阿朱");
        click(root(main), "阿朱");
        ContactDetailActivity detail = next(main, ContactDetailActivity.class);
        View root = root(detail);
        waitFor(root, "看风景");
        // The header texts must appear in exactly this order once all the screen's texts are
        // joined with commas.
        assertTrue(String.join(",", texts(root)).contains("阿朱资料,阿朱,好友：1人,粉丝：0人,广东省 深圳市 南山区,备注"));
        assertTrue(texts(root).contains("今天的晚饭"));

        View circle = row(root, "看风景");
        circle.findViewById(R.id.clickLike).performClick();
        LiveServer.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again by its text rather than reusing the earlier view.
        assertEquals("1", ((TextView) row(root, "看风景").findViewById(R.id.clickLike)).getText().toString());

        row(root, "看风景").findViewById(R.id.transmit).performClick();
        inDialog("是");
        LiveServer.waitUntil(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));

        row(root, "看风景").findViewById(R.id.comment).performClick();
        // The row's comment button must open the composer on top of the detail.
        next(detail, CircleCommentAddActivity.class);
        ViewGroup images = row(root, "看风景").findViewById(R.id.multiImagView);
        firstImage(images).performClick();
        Intent gallery = shadowOf(detail).getNextStartedActivity();
        assertEquals(UIGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getStringArrayListExtra("picPaths").size());
    }

    @Test
    public void unfollowAfterConfirmAndFollowAgainUpdateTheFollowsList() {
        String me = LiveServer.newUser("我");
        server.relate(me, "follow", LiveServer.newUser("王五"));
        MainActivity main = contactsTab(me);
        click(root(main), "关注");
        waitFor(root(main), "王五");
        click(root(main), "王五");
        View root = root(next(main, ContactDetailActivity.class));
        // A followed user's detail shows the unfollow button, which asks for confirmation before
        // it acts.
        waitFor(root, "取消关注");

        click(root, "取消关注");
        inDialog("确认");
        LiveServer.waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(root, "关注");
        // Unfollowing must also drop 王五 from the main follow list, and following again must bring
        // him back.
        LiveServer.waitUntil(() -> find(root(main), "王五") == null);

        click(root, "关注");
        LiveServer.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(root, "取消关注");
        waitFor(root(main), "王五");
    }

    @Test
    public void addsAFanAsFriend() {
        String me = LiveServer.newUser("我");
        server.relate(LiveServer.newUser("孙六"), "follow", me);
        MainActivity main = contactsTab(me);
        click(root(main), "粉丝");
        waitFor(root(main), "孙六");
        click(root(main), "孙六");
        View root = root(next(main, ContactDetailActivity.class));
        waitFor(root, "孙六资料");

        click(root, "加好友");
        LiveServer.waitUntil(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void remarkShowsInTheHeaderAndTheFriendsList() {
        String me = LiveServer.newUser("我");
        server.relate(me, "friend", LiveServer.newUser("刘备"));
        MainActivity main = contactsTab(me);
        waitFor(root(main), "刘备");
        click(root(main), "刘备");
        ContactDetailActivity detail = next(main, ContactDetailActivity.class);
        waitFor(root(detail), "刘备资料");

        // An empty remark is refused with a toast and is not sent.
        remark(detail, "");
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        remark(detail, "大哥");
        // A saved remark shows in the friends list as name(remark) and in the detail's remark
        // field.
        waitFor(root(main), "刘备(大哥)");
        assertEquals("大哥", ((TextView) detail.findViewById(R.id.remark)).getText().toString());
    }

    private static void remark(ContactDetailActivity detail, String text) {
        detail.findViewById(R.id.remark).performClick();
        // The remark field is looked up in the dialog's window by its empty text.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, "")).setText(text);
        inDialog(detail.getString(android.R.string.ok));
    }

    /**
     * Follows first children down until it reaches an ImageView, treating every view on the way as
     * a ViewGroup.
     */
    private static View firstImage(View v) {
        if (v instanceof ImageView) {
            return v;
        }
        return firstImage(((ViewGroup) v).getChildAt(0));
    }
}
