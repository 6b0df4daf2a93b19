/*
 * Opens QSActivity on the group-reward link carrying the session token, and checks that the rules
 * menu item opens WebActivity on the reward detail link. It then taps the page's first pay link
 * and pays the 1.0元 price by balance with the pay password.
 */
package com.mivatia.league.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.Shop;
import com.mivatia.league.view.home.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QSActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void groupRewardPayLinkPaysByBalanceAndClosesBothScreens() throws Exception {
        Shop.payer(10, 0, 0, 0);
        String url = App.getInstance().getConfig().groupreward.LinkUrl + "?token=" + App.getInstance().getToken();
        QSActivity page = Robolectric.buildActivity(QSActivity.class, new Intent().putExtra("url_link", url).putExtra("obj", "群赏加粉")).setup().get();
        shadowOf(page).clickMenuItem(R.id.action_rule);
        Intent rules = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(App.getInstance().getConfig().grouprewarddetail.LinkUrl, rules.getStringExtra("url_link"));

        Shop.tapLink(page, 0);
        QSPayActivity pay = LiveServer.next(page, QSPayActivity.class);
        // Waits for the view model's user, loaded from the server, before reading the pay screen.
        LiveServer.waitUntil(() -> pay.getViewModel().user != null);
        assertEquals("1.0元", pay.getBinding().price.getText().toString());
        // On this pay screen the gold and voucher choices are hidden.
        assertEquals(View.GONE, pay.getBinding().goldRB.getVisibility());
        assertEquals(View.GONE, pay.getBinding().duobaoRB.getVisibility());
        pay.getBinding().balanceRB.performClick();
        pay.getBinding().payPassword.setText(Shop.PAY_PASSWORD);
        pay.getBinding().operateBtn.performClick();
        LiveServer.waitUntil(pay::isFinishing);

        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // A successful payment closes both the pay screen and the reward page that opened it.
        assertTrue(page.isFinishing());
        // The test expects the 10 passed to Shop.payer to have dropped to 9 after the 1.0元
        // payment.
        assertEquals(9f, LiveServer.me().Balance, 0.001f);
    }
}
