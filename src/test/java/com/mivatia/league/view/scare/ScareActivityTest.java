/*
 * Exercises the scare screens against the live server: the product home with its tabs, banner and
 * menu, the detail page's pay links, the pay screen's channel rules, the won-prize flow from
 * ScareOrderActivity to a claim or a gold exchange, and the address form's checks. Each test first
 * sets up a payer through Shop.payer, then builds activities with Robolectric and follows started
 * intents with LiveServer.next or the shadow's next started activity. tab and orderTab select a
 * tab and wait until its list is loaded, wonPrize creates a won order through the API, and bind
 * renders an order row from a hand-made model without the server.
 */
package com.mivatia.league.view.scare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.Shop;
import com.mivatia.league.api.request.BuyScareProductRequest;
import com.mivatia.league.binding.ActivityPayBinding;
import com.mivatia.league.model.AreaDBModel;
import com.mivatia.league.model.ScareModel;
import com.mivatia.league.model.ScareOrderModel;
import com.mivatia.league.view.home.WebActivity;
import com.mivatia.league.view.profile.AreaActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScareActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    /**
     * Selects tab i and returns its list fragment as taken from the pager adapter. The wait
     * requires a view, at least one row and no spinner under the view, so callers can read rows
     * straight away.
     */
    private static ScareListFragment tab(ScareActivity scare, int i) {
        scare.getBinding().tabLayout.getTabAt(i).select();
        ScareListFragment f = (ScareListFragment) ((FragmentPagerAdapter) scare.getBinding().viewPager.getAdapter()).getItem(i);
        LiveServer.waitUntil(() -> f.getView() != null && f.getViewModel().adapter.getCount() > 0 && !Shop.spinning(f.getView()));
        return f;
    }

    /**
     * Works like tab, but takes the fragment from ScareOrderActivity.fragments by index, so a
     * tab's position and its fragment's index must agree.
     */
    private static ScareOrderListFragment orderTab(ScareOrderActivity orders, int i) {
        ((android.support.design.widget.TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(i).select();
        ScareOrderListFragment f = (ScareOrderListFragment) orders.fragments.get(i);
        LiveServer.waitUntil(() -> f.getView() != null && f.getViewModel().adapter.getCount() > 0 && !Shop.spinning(f.getView()));
        return f;
    }

    /**
     * Builds the detail page for productId from the server's /page/scare page and taps its link-th
     * pay link. It returns the pay screen only once the view model holds the user, since the
     * enabled channels depend on the user's funds.
     */
    private static ScarePayActivity payScreen(long productId, int link) throws Exception {
        Intent i = new Intent(App.getInstance(), ScareDetailActivity.class).putExtra("url_link", LiveServer.start().baseUrl() + "/page/scare?id=" + productId);
        ScareDetailActivity detail = Robolectric.buildActivity(ScareDetailActivity.class, i).setup().get();
        Shop.tapLink(detail, link);
        ScarePayActivity pay = LiveServer.next(detail, ScarePayActivity.class);
        LiveServer.waitUntil(() -> pay.getViewModel().user != null);
        return pay;
    }

    /** A won order: a one-share product bought with gold, shown on the prize screen opened from the 夺宝成功 tab. */
    private static ScarePrizeActivity wonPrize(ScareOrderActivity orders) {
        // The buy request passes the new product's id, 1 and 4, the channel the pay screen sets
        // for gold, with the pay password.
        LiveServer.call(BuyScareProductRequest.create().setParams(LiveServer.start().addScare("奖品", 30, 1), 1, 4, Shop.PAY_PASSWORD));
        // Tab 2 lists won orders, and row 0 is expected to be the order just bought, still waiting
        // for its prize to be taken.
        View row = Shop.row(orderTab(orders, 2).getView(), 0);
        assertEquals("领取奖品", ((TextView) row.findViewById(R.id.getPrizeBtn)).getText().toString());
        row.findViewById(R.id.getPrizeBtn).performClick();
        return LiveServer.next(orders, ScarePrizeActivity.class);
    }

    /**
     * Reads the prize status of row 0 in tab 2, first waiting for its WinnerType to leave 0, which
     * shows that the list has reloaded after a claim or exchange. WinnerType 1 reads 已领取,系统审核中...
     * and 2 reads 已折算成金币, as orderRowsShowResultAndPrizeStateByTab checks.
     */
    private static String prizeState(ScareOrderActivity orders) {
        ScareOrderListFragment f = (ScareOrderListFragment) orders.fragments.get(2);
        LiveServer.waitUntil(() -> ((ScareOrderModel) f.getViewModel().adapter.getItem(0)).WinnerType != 0);
        return ((TextView) Shop.row(f.getView(), 0).findViewById(R.id.prizeStatus)).getText().toString();
    }

    @Test
    public void homeShowsBannerFourSortedTabsAndTheHelpOnlyOnTheFirstVisit() {
        Shop.payer(0, 0, 0, 0);
        ScareActivity scare = Robolectric.buildActivity(ScareActivity.class).setup().get();
        // The help dialog is shown as soon as the first ScareActivity is built.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof ScareActivity.ScareHelpDialog);
        LiveServer.waitUntil(() -> scare.getBinding().rollPageView.getVisibility() == View.VISIBLE);

        RecyclerArrayAdapter byJoined = tab(scare, 1).getViewModel().adapter, byPrice = tab(scare, 2).getViewModel().adapter;
        // Tab 2 must be sorted by MarketPrice ascending and tab 1 by joined count descending. For
        // example, a product with TotalNumber 20 and RemainingNumber 15 has 5 joined and must come
        // before one with 4.
        for (int i = 1; i < byPrice.getCount(); i++) assertTrue(((ScareModel) byPrice.getItem(i - 1)).MarketPrice <= ((ScareModel) byPrice.getItem(i)).MarketPrice);
        for (int i = 1; i < byJoined.getCount(); i++) assertTrue(joined(byJoined.getItem(i - 1)) >= joined(byJoined.getItem(i)));
        View drawn = Shop.row(tab(scare, 3).getView(), 0);
        // Drawn products show the winning number in place of the buy button.
        assertTrue(((TextView) drawn.findViewById(R.id.operateBtn)).getText().toString().startsWith("中奖号码："));
        View newest = Shop.row(tab(scare, 0).getView(), 0);
        assertEquals("立即夺宝", ((TextView) newest.findViewById(R.id.operateBtn)).getText().toString());
        newest.findViewById(R.id.clickView).performClick();
        LiveServer.next(scare, ScareDetailActivity.class);

        ((ViewGroup) scare.getBinding().rollPageView.getChildAt(0)).getChildAt(0).performClick();
        // The banner item's intent carries no obj extra.
        assertNull(shadowOf(scare).getNextStartedActivity().getStringExtra("obj"));
        shadowOf(scare).clickMenuItem(R.id.action_scare);
        // The rules menu item opens the onebuyrules link from the config.
        assertEquals(App.getInstance().getConfig().onebuyrules.LinkUrl, shadowOf(scare).getNextStartedActivity().getStringExtra("url_link"));
        shadowOf(scare).clickMenuItem(R.id.action_scareOrder);
        LiveServer.next(scare, ScareOrderActivity.class);

        Robolectric.buildActivity(ScareActivity.class).setup();
        // Building a second ScareActivity leaves the latest dialog unchanged, so the help is not
        // shown on a later visit.
        assertSame(help, ShadowDialog.getLatestDialog());
    }

    @Test
    public void detailPayLinkPaysWithVouchersAndThePayPassword() throws Exception {
        Shop.payer(0, 0, 10, 0);
        ScarePayActivity pay = payScreen(LiveServer.start().addScare("夺宝券商品", 50, 20), 0);
        pay.getBinding().duobaoRB.performClick();
        pay.getBinding().payPassword.setText(Shop.PAY_PASSWORD);
        pay.getBinding().operateBtn.performClick();
        LiveServer.waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The test expects RatRace to end at 9, one below the 10 passed to Shop.payer.
        assertEquals(9, LiveServer.me().RatRace);
    }

    @Test
    public void wonPrizeIsClaimedToAnAddressPickedThroughTheAreaScreensAndTheListRefreshes() throws Exception {
        Shop.payer(0, 10, 0, 0);
        ScareOrderActivity orders = Robolectric.buildActivity(ScareOrderActivity.class).setup().get();
        ScarePrizeActivity prize = wonPrize(orders);
        // The left button claims the prize to an address; the right button exchanges it for gold.
        prize.getBinding().leftButton.performClick();
        Intent form = shadowOf(prize).getNextStartedActivity();
        ActivityController<ScareAddressActivity> controller = Robolectric.buildActivity(ScareAddressActivity.class, form).setup();
        ScareAddressActivity address = controller.get();

        // The area screens need the whole area database copied before they open.
        waitForAreas();
        address.getBinding().province.performClick();
        Activity from = address;
        Intent next = shadowOf(from).getNextStartedActivity();
        // Follows the chain of area screens, tapping the first row of each one, until a screen
        // starts something other than AreaActivity, which is the intent back to the address form.
        while (next.getComponent().getClassName().equals(AreaActivity.class.getName())) {
            from = Robolectric.buildActivity(AreaActivity.class, next).setup().get();
            Shop.row(from.getWindow().getDecorView(), 0).performClick();
            next = shadowOf(from).getNextStartedActivity();
        }
        // Delivers the picked area list to the form, which fills in its area field from it.
        controller.newIntent(next);
        assertFalse(address.getBinding().province.getText().toString().isEmpty());
        address.getBinding().name.setText("张三");
        address.getBinding().phone.setText("13912345678");
        address.getBinding().address.setText("科技园一路1号");
        address.getBinding().confirmButton.performClick();

        // A successful claim closes both the prize screen and the address form.
        LiveServer.waitUntil(() -> prize.isFinishing() && address.isFinishing());
        assertEquals("已领取,系统审核中...", prizeState(orders));
    }

    @Test
    public void wonPrizeIsExchangedForGoldAndTheListRefreshes() {
        Shop.payer(0, 10, 0, 0);
        ScareOrderActivity orders = Robolectric.buildActivity(ScareOrderActivity.class).setup().get();
        ScarePrizeActivity prize = wonPrize(orders);
        prize.getBinding().rightButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveServer.waitUntil(prize::isFinishing);
        assertEquals("已折算成金币", prizeState(orders));
        // After the exchange, the row still opens the product's detail page.
        Shop.row(orders.fragments.get(2).getView(), 0).findViewById(R.id.clickView).performClick();
        LiveServer.next(orders, ScareDetailActivity.class);
        assertEquals(39f, LiveServer.me().Gold, 0.001f);
    }

    @Test
    public void scarePayOffersGoldAndVouchersOnlyAndDisablesWhatFundsDoNotCover() throws Exception {
        Shop.payer(100, 10, 3, 0);
        // Pay link 1 is the one whose price shows as 5.0元.
        ScarePayActivity pay = payScreen(LiveServer.start().addScare("五人次", 50, 20), 1);
        ActivityPayBinding b = pay.getBinding();
        assertEquals("5.0元", b.price.getText().toString());
        for (View hidden : new View[]{b.balanceRB, b.aliRB, b.wxRB}) assertEquals(View.GONE, hidden.getVisibility());
        assertTrue(b.goldRB.isEnabled());
        // With these funds gold is offered, while the voucher choice is disabled.
        assertFalse(b.duobaoRB.isEnabled());
        b.radioGroup.check(R.id.duobaoRB);
        // Checking a choice sets the view model's channel: 1 for vouchers and 4 for gold.
        assertEquals(1, pay.getViewModel().channel);
        b.radioGroup.check(R.id.goldRB);
        assertEquals(4, pay.getViewModel().channel);
        assertEquals(View.VISIBLE, b.payPassword.getVisibility());
    }

    @Test
    public void addressFormNeedsNamePhoneAddressAndAnAreaBeforeItSends() {
        Shop.payer(0, 0, 0, 0);
        // An order number the server does not have, so the final send ends with the 订单不存在 toast.
        Intent form = new Intent(App.getInstance(), ScareAddressActivity.class).putExtra("other", "S99999999");
        ActivityController<ScareAddressActivity> controller = Robolectric.buildActivity(ScareAddressActivity.class, form).setup();
        ScareAddressActivity address = controller.get();
        address.getBinding().name.setText("张三");
        address.getBinding().phone.setText("13912345678");
        address.getBinding().address.setText("科技园一路1号");
        address.getBinding().confirmButton.performClick();
        // No area has been picked yet, so the form refuses to send.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        AreaDBModel area = new AreaDBModel();
        area.cityId = "440000";
        area.name = "广东省";
        // Delivers a one-level area list the same way the area screens do; one level is enough to
        // pass the area check.
        controller.newIntent(new Intent().putParcelableArrayListExtra("obj", new ArrayList<>(Collections.singletonList(area))));
        address.getBinding().phone.setText("");
        address.getBinding().confirmButton.performClick();
        // With the area set, an emptied phone field still blocks sending.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        address.getBinding().phone.setText("13912345678");
        address.getBinding().confirmButton.performClick();
        LiveServer.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A server refusal leaves the form open for another try.
        assertFalse(address.isFinishing());
    }

    @Test
    public void orderRowsShowResultAndPrizeStateByTab() {
        Shop.payer(0, 0, 0, 0);
        ScareOrderActivity orders = Robolectric.buildActivity(ScareOrderActivity.class).setup().get();
        View ongoing = bind(orders, 0, 1, 0);
        assertEquals(View.GONE, ongoing.findViewById(R.id.statusView).getVisibility());
        assertEquals(View.GONE, ongoing.findViewById(R.id.btnView).getVisibility());
        // In tab 1 a winning order shows 夺宝成功 and a losing one shows 夺宝失败 with no buttons.
        assertEquals("夺宝成功", text(bind(orders, 1, 1, 0), R.id.status));
        View lost = bind(orders, 1, 0, 0);
        assertEquals("夺宝失败", text(lost, R.id.status));
        assertEquals(View.GONE, lost.findViewById(R.id.btnView).getVisibility());
        View unclaimed = bind(orders, 2, 1, 0);
        assertEquals(View.VISIBLE, unclaimed.findViewById(R.id.getPrizeBtn).getVisibility());
        assertEquals(View.GONE, unclaimed.findViewById(R.id.prizeStatus).getVisibility());
        assertEquals(View.GONE, bind(orders, 2, 1, 1).findViewById(R.id.getPrizeBtn).getVisibility());
        assertEquals("已领取,系统审核中...", text(bind(orders, 2, 1, 1), R.id.prizeStatus));
        assertEquals("已折算成金币", text(bind(orders, 2, 1, 2), R.id.prizeStatus));
    }

    /**
     * Renders one row of the tab's list from a ScareOrderModel with only IsWinner and WinnerType
     * set. It creates the fragment's view holder with the recyclerView as parent and calls
     * setData, so each row state can be set directly without server data.
     */
    private static View bind(ScareOrderActivity orders, int tab, int isWinner, int winnerType) {
        ScareOrderListFragment f = (ScareOrderListFragment) orders.fragments.get(tab);
        LiveServer.waitUntil(() -> f.getView() != null);
        ScareOrderModel order = new ScareOrderModel();
        order.IsWinner = isWinner;
        order.WinnerType = winnerType;
        ScareOrderListFragment.ScareOrderViewHolder row = f.new ScareOrderViewHolder(f.getView().findViewById(R.id.recyclerView));
        row.setData(order);
        return row.itemView;
    }

    private static int joined(Object product) {
        // The number of shares taken so far, used to check the order of tab 1.
        return ((ScareModel) product).TotalNumber - ((ScareModel) product).RemainingNumber;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts the bytes of the raw area resource, then waits until the area database file has
     * exactly that length, meaning the copy is complete and not merely begun.
     */
    private static void waitForAreas() throws Exception {
        long size = 0;
        try (InputStream in = App.getInstance().getResources().openRawResource(R.raw.area)) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) size += n;
        }
        long total = size;
        LiveServer.waitUntil(() -> App.getInstance().getDatabasePath("area").length() == total);
    }
}
