package com.mivatia.league;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivatia.league.api.request.GetCodeRequest;
import com.mivatia.league.api.request.GetConfigRequest;
import com.mivatia.league.api.request.SetPayPasswordRequest;
import com.mivatia.league.model.ConfigModel;
import com.mivatia.league.view.home.WebActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers of the shop tests (gold, scare, dividend, union, orders, pay). */
public final class Shop {
    public static final String PAY_PASSWORD = "246810";

    private Shop() {
    }

    /** A new signed-in user with these funds and the pay password PAY_PASSWORD (the app's getcode and setpaypass), config loaded. */
    public static String payer(float balance, float gold, int vouchers, float unionReward) {
        String phone = LiveServer.newUser("买家");
        LiveServer.start().credit(phone, balance, gold, vouchers, unionReward);
        LiveServer.signIn(phone);
        LiveServer.call(GetCodeRequest.create().setParams(phone, 5));
        LiveServer.call(SetPayPasswordRequest.create().setParams(PAY_PASSWORD, LiveServer.start().code(phone, 5)));
        App.getInstance().saveConfig((ConfigModel) LiveServer.call(GetConfigRequest.newInstance().resetParams()).object);
        return phone;
    }

    /** The row at this adapter position of the list in `root`, after laying the list out tall enough for all rows. */
    public static View row(View root, int position) {
        RecyclerView list = LiveServer.listIn(root.findViewById(R.id.recyclerView));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the list in `root` shows its pull-to-refresh spinner. */
    public static boolean spinning(View root) {
        return ((com.jude.easyrecyclerview.EasyRecyclerView) root.findViewById(R.id.recyclerView)).getSwipeToRefresh().isRefreshing();
    }

    /** Follows the n-th JS bridge link of the page the web screen shows, as its WebView does on a tap. */
    public static void tapLink(WebActivity web, int n) throws Exception {
        String html;
        try (InputStream in = new URL(web.pageUrl).openStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        Matcher m = Pattern.compile("href=\"(zjrlm://[^\"]+)\"").matcher(html);
        for (int i = 0; i <= n; i++) assertTrue(html, m.find());
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, m.group(1));
    }

    /** The intent WeChat starts the app's callback screen with, carrying this response (checked as the opensdk checks it). */
    public static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=league";
        return new Intent(App.getInstance(), entry).putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }
}
