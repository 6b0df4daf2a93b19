/*
 * Tests the bonus-packet screen against the live server, with Shop providing the payer account and
 * list access by row. Row 0 is the user header holding the packet tile, and the rows below it form
 * a feed. Tapping an unspent tile claims a packet and shows a dialog with its amount. Sharing to
 * WeChat and receiving a success reply makes a second packet claimable. A packet claimed
 * beforehand leaves a spent tile that opens nothing, and the records screen loads ten records per
 * page.
 */
package com.mivatia.league.view.dividend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.Shop;
import com.mivatia.league.api.request.ForwardRequest;
import com.mivatia.league.api.request.GetBonusRequest;
import com.mivatia.league.api.request.GetMyBonusListRequest;
import com.mivatia.league.model.BonusModel;
import com.mivatia.league.view.home.ShareActivity;
import com.mivatia.league.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DividendActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    private static DividendActivity open() {
        DividendActivity dividend = Robolectric.buildActivity(DividendActivity.class).setup().get();
        // Both conditions are needed: the feed has loaded, and the header tile has been bound and
        // shown.
        LiveServer.waitUntil(() -> dividend.getViewModel().adapter.getCount() > 0 && tile(dividend).getVisibility() == View.VISIBLE);
        return dividend;
    }

    private static View tile(DividendActivity dividend) {
        // The tile is the background layout inside the header row, not the whole row.
        return Shop.row(dividend.getWindow().getDecorView(), 0).findViewById(R.id.bgLayout);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsUserTileAndFeedAndTheOpenedPacketShowsItsAmount() {
        // Every test sets up the same payer account before opening the screen.
        Shop.payer(0, 0, 0, 0);
        DividendActivity dividend = open();
        View header = Shop.row(dividend.getWindow().getDecorView(), 0);
        assertEquals("买家", text(header, R.id.name));
        assertEquals("点击红包，快来领福利", text(header, R.id.des1));
        // Row 1 is the first feed entry, which starts with the "drew" wording.
        assertTrue(text(Shop.row(dividend.getWindow().getDecorView(), 1), R.id.content).startsWith("抽中了"));

        tile(dividend).performClick();
        LiveServer.waitUntil(() -> dividend.bonusDialog != null);
        // Asks the server for the packet just claimed, so the expected text follows whatever kind
        // it turned out to be.
        BonusModel mine = (BonusModel) LiveServer.call(GetMyBonusListRequest.newInstance().setParams(1)).rows.get(0);
        // Type 1 is cash, formatted with two decimals (1.5 gives "1.50"); any other type shows its
        // coupon count as a whole number.
        String expected = mine.Type == 1 ? String.format("恭喜你领取到%.2f元现金~！", mine.Amount) : String.format("恭喜你领取到%d元夺宝券~！", mine.RatRaceNum);
        assertEquals(expected, text(dividend.bonusDialog.findViewById(android.R.id.content), R.id.content));
        // After the claim the header switches to its spent wording.
        assertEquals("已领取完了", text(Shop.row(dividend.getWindow().getDecorView(), 0), R.id.des2));

        shadowOf(dividend).clickMenuItem(R.id.action_rule);
        // The rules item opens a web screen at the rules link from the server config.
        assertEquals(App.getInstance().getConfig().welfarerules.LinkUrl, shadowOf(dividend).getNextStartedActivity().getStringExtra("url_link"));
        shadowOf(dividend).clickMenuItem(R.id.action_dividend);
        LiveServer.next(dividend, DividendListActivity.class);
    }

    @Test
    public void sharingThroughWeChatGivesAnotherPacket() {
        Shop.payer(0, 0, 0, 0);
        DividendActivity dividend = open();
        tile(dividend).performClick();
        LiveServer.waitUntil(() -> dividend.bonusDialog != null);
        dividend.bonusDialog.findViewById(R.id.shareBtn).performClick();
        // The share button closes the dialog before moving on to the share screen.
        assertFalse(dividend.bonusDialog.isShowing());

        ShareActivity share = LiveServer.next(dividend, ShareActivity.class);
        share.findViewById(R.id.shareWXFriend).performClick();
        // Picking WeChat friends hands off and closes the share screen at once.
        assertTrue(share.isFinishing());
        // Builds the reply WeChat would send; error code 0 means success.
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = 0;
        // Starting the callback activity with that reply is what reports the share to the server.
        Robolectric.buildActivity(WXEntryActivity.class, Shop.fromWeChat(WXEntryActivity.class, sent)).setup();
        // The header returning to its claim prompt shows that a new packet is available.
        LiveServer.waitUntil(() -> "点击红包，快来领福利".equals(text(Shop.row(dividend.getWindow().getDecorView(), 0), R.id.des1)));

        tile(dividend).performClick();
        // Kept so the wait can tell when a new dialog object replaces the first.
        Dialog first = dividend.bonusDialog;
        LiveServer.waitUntil(() -> dividend.bonusDialog != first);
        // One packet from the first claim and one from the claim after sharing.
        assertEquals(2, LiveServer.call(GetMyBonusListRequest.newInstance().setParams(1)).totalcount);
    }

    @Test
    public void spentPacketShowsGreyTileThatDoesNothing() {
        Shop.payer(0, 0, 0, 0);
        // Claims the packet on the server before the screen opens, so the tile starts out spent.
        LiveServer.call(GetBonusRequest.create().withToken());
        DividendActivity dividend = open();
        assertEquals("已领取完了", text(Shop.row(dividend.getWindow().getDecorView(), 0), R.id.des2));
        Dialog before = ShadowDialog.getLatestDialog();
        tile(dividend).performClick();
        // The latest dialog is unchanged, which shows the spent tile opens nothing.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void myBonusRecordsLoadPageAfterPage() {
        Shop.payer(0, 0, 0, 0);
        // Eleven rounds of claim and forward leave eleven bonus records, one more than a page.
        for (int i = 0; i < 11; i++) {
            LiveServer.call(GetBonusRequest.create().withToken());
            LiveServer.call(ForwardRequest.create().withToken());
        }
        DividendListActivity records = Robolectric.buildActivity(DividendListActivity.class).setup().get();
        LiveServer.waitUntil(() -> records.adapter.getCount() == 10);
        // The loading indicator has stopped once the first page is shown.
        assertFalse(Shop.spinning(records.getWindow().getDecorView()));
        assertTrue(text(Shop.row(records.getWindow().getDecorView(), 0), R.id.content).startsWith("领取了"));
        // Reaching row index 10, past the first page, makes the list load the next page with the
        // eleventh record.
        Shop.row(records.getWindow().getDecorView(), 10);
        LiveServer.waitUntil(() -> records.adapter.getCount() == 11);
    }
}
