/*
 * Tests the gold-grab screens against the live server, using a payer account from Shop. The first
 * test covers the home list: a banner header, product rows, and a footer with upcoming and
 * finished entries. detail opens the product web page for an id, and payScreen follows its pay
 * link to the pay screen and waits for the user to load. buy purchases shares directly through the
 * API, and selectTab switches the orders screen to a loaded tab. The tests check paying with gold
 * and the pay password, pay-type choices, third-party payments that do not complete, paging of
 * finished products, and early deposit redeem in the orders tabs. The last test binds hand-made
 * orders to a row holder to check status texts.
 */
package com.mivatia.league.view.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.Shop;
import com.mivatia.league.api.request.BuyRobMoneyProductRequest;
import com.mivatia.league.api.request.MyRobOrderListRequest;
import com.mivatia.league.binding.ActivityPayBinding;
import com.mivatia.league.model.GoldItemModel;
import com.mivatia.league.model.GoldOrderModel;
import com.mivatia.league.view.home.WebActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoldActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    private static GoldDetailActivity detail(long productId) {
        // The detail screen loads the server's gold page for this product id, passed as the
        // url_link extra.
        Intent i = new Intent(App.getInstance(), GoldDetailActivity.class).putExtra("url_link", LiveServer.start().baseUrl() + "/page/gold?id=" + productId);
        return Robolectric.buildActivity(GoldDetailActivity.class, i).setup().get();
    }

    private static GoldPayActivity payScreen(GoldDetailActivity detail) throws Exception {
        // Follows the page's link at index 0, which is expected to start the pay screen.
        Shop.tapLink(detail, 0);
        GoldPayActivity pay = LiveServer.next(detail, GoldPayActivity.class);
        // The pay options depend on the user's funds, so the screen is used only after the user
        // has loaded.
        LiveServer.waitUntil(() -> pay.getViewModel().user != null);
        return pay;
    }

    private static void buy(long productId, int shares) {
        // Pay type 4 is the gold option (see the choice table below), so these purchases spend
        // gold and need the pay password.
        LiveServer.call(BuyRobMoneyProductRequest.newInstance().withPurchase(productId, shares, 4, Shop.PAY_PASSWORD));
    }

    private static void selectTab(GoldOrderActivity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        GoldOrderFragment f = (GoldOrderFragment) orders.fragments.get(tab);
        // Waits for a view, at least one row and no spinner. A tab with no orders never meets the
        // count condition.
        LiveServer.waitUntil(() -> f.getView() != null && f.getViewModel().adapter.getCount() > 0 && !Shop.spinning(f.getView()));
    }

    @Test
    public void homeShowsBannerOngoingUpcomingAndFinishedAndOpensRulesAdAndDetail() throws Exception {
        Shop.payer(0, 0, 0, 0);
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        // The list and the banner ads arrive separately, so the test waits for both.
        LiveServer.waitUntil(() -> gold.adapter.getCount() > 0 && gold.getViewModel().ads != null);
        View root = gold.getWindow().getDecorView();
        assertFalse(Shop.spinning(root));

        // Row 0 is the header that holds the banner.
        RollPagerView banner = (RollPagerView) Shop.row(root, 0).findViewById(R.id.roolPageView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // getRealCount excludes the looping adapter's repeated pages, so 2 is the number of ads.
        assertEquals(2, ((LoopPagerAdapter) pages.getAdapter()).getRealCount());
        // Rows run header first, then one row per adapter item, then the footer, so the footer's
        // index is 1 plus the item count.
        View footer = Shop.row(root, 1 + gold.adapter.getCount());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.readyItemView1).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.readyItemView2).getVisibility());
        // Upcoming start times read as month-day hour:minute followed by the start suffix, for
        // example "05-01 20:00开始".
        assertTrue(((TextView) footer.findViewById(R.id.startTime1)).getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d开始"));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.doneView).getVisibility());

        ((ViewGroup) pages).getChildAt(0).performClick();
        Intent ad = shadowOf(gold).getNextStartedActivity();
        // A banner ad opens a server page and passes no "obj" extra.
        assertTrue(ad.getStringExtra("url_link").startsWith(LiveServer.start().baseUrl() + "/page/"));
        assertNull(ad.getStringExtra("obj"));

        shadowOf(gold).clickMenuItem(R.id.action_gold);
        Intent rules = shadowOf(gold).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(App.getInstance().getConfig().goldrules.LinkUrl, rules.getStringExtra("url_link"));

        // Row 1 is the first product, and its grab button opens that product's detail page.
        Shop.row(root, 1).findViewById(R.id.grabBtn).performClick();
        GoldDetailActivity detail = LiveServer.next(gold, GoldDetailActivity.class);
        assertTrue(detail.pageUrl.contains("/page/gold?id="));
    }

    @Test
    public void detailPayLinkPaysWithGoldAndThePayPassword() throws Exception {
        Shop.payer(0, 100, 0, 0);
        // The second argument is the price the pay screen shows, so 10 appears as "10.0元".
        long id = LiveServer.start().addGold("测试金币", 10, 5);
        GoldDetailActivity detail = detail(id);
        GoldPayActivity pay = payScreen(detail);
        assertEquals("10.0元", pay.getBinding().price.getText().toString());

        pay.getBinding().goldRB.performClick();
        // Choosing gold reveals the pay password field.
        assertEquals(View.VISIBLE, pay.getBinding().payPassword.getVisibility());
        pay.getBinding().payPassword.setText(Shop.PAY_PASSWORD);
        pay.getBinding().operateBtn.performClick();
        // The pay screen closes itself once the payment succeeds.
        LiveServer.waitUntil(pay::isFinishing);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The detail page is told to refresh through the JavaScript call it receives after
        // payment.
        assertEquals("javascript:onOpenView()", shadowOf(detail.webView).getLastLoadedUrl());
        // Expects the payer's gold of 100 minus the 10.0 price, leaving 90.
        assertEquals(90f, LiveServer.me().Gold, 0.001f);
    }

    @Test
    public void finishedListLoadsPageAfterPageAndOpensADetail() {
        Shop.payer(0, 100, 0, 0);
        // Each product has one share and one buyer takes it, so all eleven finish, one more than a
        // page.
        for (int i = 0; i < 11; i++) buy(LiveServer.start().addGold("已结束" + i, 1, 1), 1);
        GoldDoneActivity done = Robolectric.buildActivity(GoldDoneActivity.class).setup().get();
        LiveServer.waitUntil(() -> done.adapter.getCount() == 10);
        assertFalse(Shop.spinning(done.getWindow().getDecorView()));

        View root = done.getWindow().getDecorView();
        // The sole buyer wins, shown by the payer's nickname.
        assertEquals("中奖人：买家", ((TextView) Shop.row(root, 0).findViewById(R.id.luckyPeople)).getText().toString());
        // Reaching row index 10 triggers loading the next page.
        Shop.row(root, 10);
        LiveServer.waitUntil(() -> done.adapter.getCount() > 10);
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < done.adapter.getCount(); i++) ids.add(((GoldItemModel) done.adapter.getItem(i)).ProductId);
        // As many distinct product ids as rows means no product repeats across the page boundary.
        assertEquals(done.adapter.getCount(), ids.size());

        Shop.row(root, 0).performClick();
        LiveServer.next(done, GoldDetailActivity.class);
    }

    @Test
    public void myOrdersShowThreeTabsAndEarlyRedeemUpdatesOnlyItsRow() {
        Shop.payer(0, 100, 0, 0);
        // A two-share product filled by two single-share purchases is drawn and gives two ended
        // orders. The five-share product below stays ongoing.
        long drawn = LiveServer.start().addGold("两份", 1, 2);
        buy(drawn, 1);
        buy(drawn, 1);
        buy(LiveServer.start().addGold("进行中", 1, 5), 1);
        GoldOrderActivity orders = Robolectric.buildActivity(GoldOrderActivity.class).setup().get();

        selectTab(orders, 0);
        View ongoing = Shop.row(orders.fragments.get(0).getView(), 0);
        // Ongoing orders hide both the status text and the redeem button.
        assertEquals(View.GONE, ongoing.findViewById(R.id.statusText).getVisibility());
        assertEquals(View.GONE, ongoing.findViewById(R.id.goldBackBtn).getVisibility());

        selectTab(orders, 2);
        // Tab 2 holds exactly one of the three orders.
        assertEquals(1, ((GoldOrderFragment) orders.fragments.get(2)).getViewModel().adapter.getCount());

        selectTab(orders, 1);
        View ended = orders.fragments.get(1).getView();
        GoldOrderFragment f = (GoldOrderFragment) orders.fragments.get(1);
        assertEquals(2, f.getViewModel().adapter.getCount());
        // Kept to prove that redeeming row 0 leaves row 1 unchanged.
        GoldOrderModel second = (GoldOrderModel) f.getViewModel().adapter.getItem(1);
        Shop.row(ended, 0).findViewById(R.id.goldBackBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The redeem goes to the server after the dialog's positive button confirms it, and row
        // 0's model is refreshed with the new state.
        LiveServer.waitUntil(() -> ((GoldOrderModel) f.getViewModel().adapter.getItem(0)).HasRedeem == 1);

        assertEquals("押金赎回中...", ((TextView) Shop.row(ended, 0).findViewById(R.id.text2)).getText().toString());
        assertEquals(View.GONE, Shop.row(ended, 0).findViewById(R.id.goldBackBtn).getVisibility());
        // The second order is still equal to the kept one, so only the first row was updated.
        assertEquals(second, f.getViewModel().adapter.getItem(1));
        assertEquals(View.VISIBLE, Shop.row(ended, 1).findViewById(R.id.goldBackBtn).getVisibility());
        // Tapping the row body, not its button, opens the product detail.
        Shop.row(ended, 1).findViewById(R.id.itemView).performClick();
        LiveServer.next(orders, GoldDetailActivity.class);
    }

    @Test
    public void payTypeChoiceSetsTypeAndPasswordFieldAndShortFundsDisableTheOption() throws Exception {
        // With this payer the gold option can cover the 10.0 price and the balance option cannot,
        // so the balance option is disabled.
        Shop.payer(5, 100, 0, 0);
        GoldPayActivity pay = payScreen(detail(LiveServer.start().addGold("选择", 10, 5)));
        ActivityPayBinding b = pay.getBinding();
        assertTrue(b.goldRB.isEnabled());
        assertFalse(b.balanceRB.isEnabled());
        // The coupon option is hidden on this screen.
        assertEquals(View.GONE, b.duobaoRB.getVisibility());

        // Each row is the radio id, the expected pay type code and the expected password field
        // visibility: WeChat 2 hidden, gold 4 shown, Alipay 3 hidden, balance 0 shown. check still
        // selects the disabled balance option.
        int[][] choices = {{R.id.wxRB, 2, View.GONE}, {R.id.goldRB, 4, View.VISIBLE}, {R.id.aliRB, 3, View.GONE}, {R.id.balanceRB, 0, View.VISIBLE}};
        for (int[] c : choices) {
            b.radioGroup.check(c[0]);
            assertEquals(c[1], pay.getViewModel().payType);
            assertEquals(c[2], b.payPassword.getVisibility());
        }
        b.goldRB.performClick();
        // A wrong password fails on the server, and the pay screen stays open.
        b.payPassword.setText("000000");
        b.operateBtn.performClick();
        LiveServer.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatAndAlipayCannotCompleteHereAndThePayScreenStays() throws Exception {
        Shop.payer(0, 0, 0, 0);
        GoldPayActivity pay = payScreen(detail(LiveServer.start().addGold("三方支付", 10, 5)));
        pay.getBinding().aliRB.performClick();
        pay.getBinding().operateBtn.performClick();
        // Alipay reports failure with a toast.
        LiveServer.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        pay.getBinding().wxRB.performClick();
        pay.getBinding().operateBtn.performClick();
        // WeChat shows a loading dialog, taken here so the wait can see it close.
        Dialog loading = ShadowDialog.getLatestDialog();
        LiveServer.waitUntil(() -> !loading.isShowing());
        assertFalse(pay.isFinishing());
        // No order was created by either attempt: the order list queried with type 1 and page 1 is
        // empty.
        assertTrue(LiveServer.call(MyRobOrderListRequest.newInstance().withTypeAndPage(1, 1)).rows.isEmpty());
    }

    @Test
    public void orderRowsShowStatusAndRedeemStateOnlyInTheEndedTabs() {
        Shop.payer(0, 0, 0, 0);
        GoldOrderActivity orders = Robolectric.buildActivity(GoldOrderActivity.class).setup().get();
        // Each case is IsWinner, HasRedeem, the expected ended-tab status and the expected second
        // line, where null means hidden. For example, 0 and 0 shows the failure status with the
        // end date in the refund line.
        String[][] cases = {{"0", "0", "夺金失败", "您的押金将于2030-01-01退回您的余额"}, {"1", "1", "夺金成功", "押金赎回中..."},
                {"1", "2", "夺金成功", "押金已退回您的余额"}, {"2", "0", "还未开奖", null}};
        for (String[] c : cases) {
            GoldOrderModel order = new GoldOrderModel();
            order.OrderId = "G1";
            order.IsWinner = Integer.parseInt(c[0]);
            order.HasRedeem = Integer.parseInt(c[1]);
            order.EndDate = "2030-01-01";
            // The same order is bound into tab 0 and tab 1, so the difference between tabs comes
            // only from the holder's fragment.
            View ongoing = bind(orders, 0, order), ended = bind(orders, 1, order);
            assertEquals(View.GONE, ongoing.findViewById(R.id.statusText).getVisibility());
            assertEquals(View.GONE, ongoing.findViewById(R.id.text2).getVisibility());
            assertEquals(c[2], ((TextView) ended.findViewById(R.id.statusText)).getText().toString());
            TextView text2 = (TextView) ended.findViewById(R.id.text2);
            assertEquals(c[3], text2.getVisibility() == View.VISIBLE ? text2.getText().toString() : null);
            // The redeem button shows only when nothing is redeemed and the order is drawn, not 2.
            // Only the first case meets both conditions.
            assertEquals(c[1].equals("0") && !c[0].equals("2"), ended.findViewById(R.id.goldBackBtn).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * The holder is an inner class, so it is created through the fragment instance. It is built on
     * the fragment's recyclerView, and setData binds the order to it.
     */
    private static View bind(GoldOrderActivity orders, int tab, GoldOrderModel order) {
        GoldOrderFragment f = (GoldOrderFragment) orders.fragments.get(tab);
        // The tab's fragment may not have created its view yet, and the holder needs the
        // recyclerView from that view.
        LiveServer.waitUntil(() -> f.getView() != null);
        GoldOrderFragment.GoldOrderViewHolder row = f.new GoldOrderViewHolder(f.getView().findViewById(R.id.recyclerView));
        row.setData(order);
        return row.itemView;
    }
}
