/*
 * Tests finding a user by phone number from the contacts tab, with a malformed number and an
 * unknown number rejected. It also checks the search result screen for a stranger, for a friend
 * and for the user himself. Screens helpers find and click views by their text, and
 * LiveServer.next takes the activity that the last click started.
 */
package com.mivatia.league.view.contact;

import static com.mivatia.league.view.contact.Screens.click;
import static com.mivatia.league.view.contact.Screens.contactsTab;
import static com.mivatia.league.LiveServer.next;
import static com.mivatia.league.view.contact.Screens.root;
import static com.mivatia.league.view.contact.Screens.waitFor;
import static com.mivatia.league.view.contact.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.api.request.UpdateUserInfoRequest;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.view.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactAddActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void findsAUserByPhoneAndSendsAFriendRequest() {
        String me = LiveServer.newUser("我"), other = LiveServer.newUser("路人甲");
        LiveServer.signIn(other);
        // Sets the other user's gender to woman, so the result screen must show ic_woman.
        LiveServer.call(UpdateUserInfoRequest.create().setParams(null, UserModel.WOMAN, null, null, null, null));
        MainActivity main = contactsTab(me);
        waitFor(root(main), "添加好友");
        click(root(main), "添加好友");
        ContactAddActivity add = next(main, ContactAddActivity.class);
        EditText phone = add.findViewById(R.id.search);

        // A five-digit number fails the check before any request, so its toast is asserted without
        // waiting.
        phone.setText("12345");
        click(root(add), "搜索");
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        // A fresh number that no one registered gets the no-such-user toast and starts no result
        // screen.
        phone.setText(LiveServer.newPhone());
        click(root(add), "搜索");
        LiveServer.waitUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(add).peekNextStartedActivity());

        phone.setText(other);
        click(root(add), "搜索");
        LiveServer.waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        ContactSearchResultActivity result = next(add, ContactSearchResultActivity.class);
        waitFor(root(result), "路人甲");
        waitFor(root(result), other);
        assertEquals(R.drawable.ic_woman, shadowOf(result.getBinding().genderImage.getDrawable()).getCreatedFromResId());
        click(root(result), "添加到通讯录");
        LiveServer.waitUntil(() -> "好友请求已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Found friends and the user himself are offered their detail, not the add button. */
    @Test
    public void aFriendOrMyselfFoundOpensTheDetail() {
        String me = LiveServer.newUser("我"), friend = LiveServer.newUser("阿朱");
        // relate makes the friendship on the server directly, without the request-and-accept flow.
        LiveServer.start().relate(me, "friend", friend);
        LiveServer.signIn(me);
        // The add screen is opened directly here rather than through the contacts tab.
        ContactAddActivity add = Robolectric.buildActivity(ContactAddActivity.class).setup().get();

        // The friend's detail must show the remark field; the user's own detail, opened below,
        // must offer neither follow nor add-friend.
        View detail = root(open(add, friend, "查看好友详情"));
        waitFor(detail, "备注");
        assertNotNull(find(detail, "阿朱资料"));
        detail = root(open(add, me, "查看详情"));
        waitFor(detail, "我资料");
        assertNull(find(detail, "关注"));
        assertNull(find(detail, "加好友"));
    }

    /** Searches the phone, then clicks the result screen's button, which must show this text. */
    private static ContactDetailActivity open(ContactAddActivity add, String phone, String button) {
        ((EditText) add.findViewById(R.id.search)).setText(phone);
        click(root(add), "搜索");
        // The search is asynchronous, so the wait for a started activity must come before next.
        LiveServer.waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        ContactSearchResultActivity result = next(add, ContactSearchResultActivity.class);
        click(root(result), button);
        return next(result, ContactDetailActivity.class);
    }
}
