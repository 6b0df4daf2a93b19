/*
 * Each test starts the server, registers and signs in one user, and builds UserDataActivity in
 * setUp. It then opens sub-screens with ProfileKit.open, which taps a row by its text and builds
 * the activity from the intent that row started. The tests check the masked and the full mobile
 * number, the chain of AreaActivity screens with the list it returns, and the resend countdown on
 * the bind and pay-password screens, which the seconds helper reads.
 */
package com.mivatia.league.view.profile;

import static com.mivatia.league.view.profile.ProfileKit.next;
import static com.mivatia.league.view.profile.ProfileKit.open;
import static com.mivatia.league.view.profile.ProfileKit.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.mivatia.league.LiveServer;
import com.mivatia.league.model.AreaDBModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the user data screens rest on: the masked mobile, the area levels, the code countdown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {
    /**
     * The value newUser returns, which the mobile test treats as the user's mobile number.
     */
    private String me;
    private UserDataActivity data;

    @Before
    public void setUp() {
        LiveServer.start();
        me = LiveServer.newUser("小冯");
        LiveServer.signIn(me);
        data = Robolectric.buildActivity(UserDataActivity.class).setup().get();
    }

    @Test
    public void mobileShowsMaskedOnUserDataAndInFullWhenRebinding() {
        // The first four characters, three stars, then everything from index 7: 13912345678 gives
        // 1391***5678.
        assertEquals(me.substring(0, 4) + "***" + me.substring(7), data.getBinding().userPhone.getText().toString());
        BindMobileActivity bind = open(data, "手机号", BindMobileActivity.class);
        assertEquals(me, bind.getBinding().mobileField.getText().toString());
    }

    @Test
    public void areasListOneLevelPerScreenAndEndAtADistrict() {
        // The area database file must exist and have content before the area screen opens.
        LiveServer.waitUntil(() -> data.getDatabasePath("area").length() > 0);
        AreaActivity provinces = open(data, "地区", AreaActivity.class);
        assertEquals("[北京市, 上海市, 广东省, 浙江省, 江苏省]", names(provinces));
        AreaActivity cities = open(provinces, "浙江省", AreaActivity.class);
        // A city-level screen uses the picked province as its title.
        assertEquals("浙江省", ((TextView) cities.findViewById(com.mivatia.league.R.id.toolbarTitle)).getText().toString());
        assertEquals("[杭州市, 宁波市]", names(cities));
        AreaActivity districts = open(cities, "宁波市", AreaActivity.class);
        assertEquals("[海曙区, 鄞州区]", names(districts));
        tap(districts.recyclerView, "鄞州区");
        // Picking a district returns to UserDataActivity with one entry per level in obj, in the
        // order province, city, district, so index 2 holds the district's code.
        List<AreaDBModel> picked = next(districts, UserDataActivity.class).getParcelableArrayListExtra("obj");
        assertEquals(3, picked.size());
        assertEquals("330212", picked.get(2).cityId);
    }

    @Test
    public void codeCountdownStartsOnlyOnceTheCodeIsSent() {
        BindMobileActivity bind = open(data, "手机号", BindMobileActivity.class);
        TextView send = bind.getBinding().sendCodeButton;
        bind.getBinding().newMobile.setText("123");
        send.performClick();
        // A three-digit number is rejected at once with a toast, before any request is sent.
        assertEquals("手机号码输入不正确", ShadowToast.getTextOfLatestToast());
        bind.getBinding().newMobile.setText(me);
        send.performClick();
        // The user's own number is already bound, so the server refuses and the button keeps its
        // label: the countdown does not start without a sent code.
        LiveServer.waitUntil(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送验证码", send.getText().toString());

        String mobile = LiveServer.newPhone();
        bind.getBinding().newMobile.setText(mobile);
        send.performClick();
        LiveServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The delta of 1 allows for one tick having passed before the check.
        assertEquals(59, seconds(send), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(29, seconds(send), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Sixty seconds after sending, the countdown has ended and the button shows its label
        // again.
        assertEquals("发送验证码", send.getText().toString());

        // the pay password screen counts down the same way, after the code to the user's own mobile
        BindPayPassowrdActivity pay = open(data, "支付密码", BindPayPassowrdActivity.class);
        TextView paySend = pay.getBinding().getCodeButton;
        // This button needs no number typed in: the code goes to the signed-in user's own mobile.
        paySend.performClick();
        LiveServer.waitUntil(() -> !"发送验证码".contentEquals(paySend.getText()));
        assertEquals(59, seconds(paySend), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", paySend.getText().toString());
    }

    /** The seconds a send-code button counts down, "59秒后重发" giving 59. */
    private static int seconds(TextView button) {
        return Integer.parseInt(button.getText().toString().replace("秒后重发", ""));
    }

    private static String names(AreaActivity screen) {
        List<String> names = new ArrayList<>();
        // The list's toString gives the bracketed, comma-separated form that the tests compare
        // against.
        for (int i = 0; i < screen.adapter.getCount(); i++) names.add(((AreaDBModel) screen.adapter.getItem(i)).name);
        return names.toString();
    }
}
