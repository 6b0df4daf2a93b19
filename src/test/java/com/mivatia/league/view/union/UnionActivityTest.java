/*
 * Robolectric tests of the union reward withdrawal screen. Each test has Shop.payer set up the
 * user, builds UnionActivity, opens the form with withdrawButton, fills nameInput and
 * cardNumInput, and presses the button found by its text. It then checks the toast, the done
 * screen and the balance that LiveServer.me() reports. The fourth Shop.payer argument is 0 where
 * withdrawal stays disabled and 1200 where it is allowed.
 */
package com.mivatia.league.view.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnionActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    /**
     * Depth-first search for the first Button whose text equals the given text exactly. Views that
     * are not groups have no children to visit, and null means nothing matched.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = button(((ViewGroup) view).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void rewardThenWithdrawWithRealNameAndIdCardOpensTheDoneScreen() {
        Shop.payer(0, 0, 0, 1200);
        float reward = App.getInstance().getUserInfo().UnionReardBalance;
        UnionActivity union = Robolectric.buildActivity(UnionActivity.class).setup().get();
        // Runs the work posted to the main looper, so the binding shows the loaded values before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = union.getWindow().getDecorView();
        assertEquals(String.valueOf(reward), union.getBinding().unionRewardBalance.getText().toString());
        Button submit = button(root, "确认提取");
        // The submit button stays hidden until the form is opened.
        assertEquals(View.GONE, submit.getVisibility());

        union.getBinding().withdrawButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, union.getBinding().nameInput.getVisibility());
        assertEquals(View.GONE, union.getBinding().withdrawButton.getVisibility());
        assertEquals("联盟奖励提取", union.getTitle().toString());
        union.getBinding().nameInput.setText("张三");
        shadowOf(Looper.getMainLooper()).idle();
        // With a name but no ID number yet, the submit button is disabled.
        assertFalse(submit.isEnabled());
        union.getBinding().cardNumInput.setText("44030519900101123X");
        submit.performClick();
        // Submitting sends a request, so the test waits for the screen to close instead of idling
        // once.
        LiveServer.waitUntil(union::isFinishing);

        assertEquals("提取成功，联盟奖励已转入余额", ShadowToast.getTextOfLatestToast());
        UnionDoneActivity done = LiveServer.next(union, UnionDoneActivity.class);
        assertEquals(String.valueOf(reward), done.getBinding().unionRewardBalance.getText().toString());
        // The server balance now equals the whole reward that was shown, so all of the reward was
        // moved.
        assertEquals(reward, LiveServer.me().Balance, 0.001f);
        button(done.getWindow().getDecorView(), "完成").performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void rewardBelowOneThousandCannotBeWithdrawnAndABadIdCardIsRefused() {
        Shop.payer(0, 0, 0, 0);
        UnionActivity union = Robolectric.buildActivity(UnionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(union.getBinding().withdrawButton.isEnabled());

        Shop.payer(0, 0, 0, 1200);
        union = Robolectric.buildActivity(UnionActivity.class).setup().get();
        union.getBinding().withdrawButton.performClick();
        union.getBinding().nameInput.setText("张三");
        // Five digits are refused with the format toast, which leaves the screen open and the
        // balance at 0.
        union.getBinding().cardNumInput.setText("12345");
        button(union.getWindow().getDecorView(), "确认提取").performClick();
        LiveServer.waitUntil(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(union.isFinishing());
        assertEquals(0f, LiveServer.me().Balance, 0.001f);
    }
}
