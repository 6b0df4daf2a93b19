/*
 * Robolectric test of the WeChat pay result screen. It opens GoldPayActivity for a gold item,
 * picks WeChat, places the order, and then builds WXPayEntryActivity with a PayResp wrapped by
 * Shop.fromWeChat. Each answer is expected to post a NamedFlag on EventBus and close its own
 * screen, while the pay screen closes only after a successful answer.
 */
package com.mivatia.league.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.draroro.util.EventBus;
import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.Shop;
import com.mivatia.league.event.NamedFlag;
import com.mivatia.league.view.gold.GoldPayActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void setUp() {
        LiveServer.start();
    }

    /**
     * errCode 0 gets a null errStr. Any other code gets the cancel text, which the flag label is
     * then expected to contain.
     */
    private static WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errCode == 0 ? null : "用户取消";
        return Robolectric.buildActivity(WXPayEntryActivity.class, Shop.fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
    }

    @Test
    public void weChatPayResponseSetsTheFlagAndClosesThePayScreen() {
        Shop.payer(0, 0, 0, 0);
        long id = LiveServer.start().addGold("微信支付", 10, 5);
        Intent i = new Intent(App.getInstance(), GoldPayActivity.class).putExtra("obj", id).putExtra("extra", 1).putExtra("other", 10f);
        GoldPayActivity pay = Robolectric.buildActivity(GoldPayActivity.class, i).setup().get();
        List<NamedFlag> flags = new ArrayList<>();
        // The subscription is made before the order is placed, so the flags arrive in order: index
        // 0 for the cancel and index 1 for the success.
        Subscription s = EventBus.getInstance().toObservable(NamedFlag.class).subscribe(flags::add);
        pay.getBinding().wxRB.performClick();
        pay.getBinding().operateBtn.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog is captured at once. Waiting for it to close lets the order request finish
        // before any answer arrives.
        LiveServer.waitUntil(() -> !loading.isShowing());

        WXPayEntryActivity cancelled = answer(-2);
        assertEquals(Boolean.FALSE, flags.get(0).value);
        assertEquals(flags.get(0).label, ShadowToast.getTextOfLatestToast());
        assertTrue(flags.get(0).label.contains("用户取消"));
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());

        WXPayEntryActivity paid = answer(0);
        // Ends the subscription so that later events stop adding to the list.
        s.unsubscribe();
        assertEquals(Boolean.TRUE, flags.get(1).value);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        assertTrue(pay.isFinishing());
    }
}
