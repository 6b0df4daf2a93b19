/*
 * Checks that the order hub opens its three record screens. With a payer set up through
 * Shop.payer, the built MyOrderActivity's dividend, scare-order and gold-order rows are clicked in
 * turn, and after each click LiveServer.next checks that the matching activity was started.
 */
package com.mivatia.league.view.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mivatia.league.LiveServer;
import com.mivatia.league.Shop;
import com.mivatia.league.view.dividend.DividendListActivity;
import com.mivatia.league.view.gold.GoldOrderActivity;
import com.mivatia.league.view.scare.ScareOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    @Test
    public void hubOpensBonusRecordsScareOrdersAndGoldOrders() {
        Shop.payer(0, 0, 0, 0);
        MyOrderActivity hub = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Runs the main looper's pending tasks, so that the work the hub posted during setup has
        // finished before any row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        hub.getBinding().dividendLayout.performClick();
        LiveServer.next(hub, DividendListActivity.class);
        hub.getBinding().scareOrderLayout.performClick();
        LiveServer.next(hub, ScareOrderActivity.class);
        hub.getBinding().goldOrderLayout.performClick();
        LiveServer.next(hub, GoldOrderActivity.class);
    }
}
