package com.mivatia.league.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.mivatia.league.App;
import com.mivatia.league.LiveServer;
import com.mivatia.league.R;
import com.mivatia.league.view.gold.GoldPayActivity;
import com.mivatia.league.view.profile.QSPayActivity;
import com.mivatia.league.view.scare.ScarePayActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.LeagueServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    LeagueServer server;

    @Before
    public void setUp() {
        server = LiveServer.start();
        LiveServer.signIn(LiveServer.newUser("网页"));
    }

    static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            return in.useDelimiter("\\A").next();
        }
    }

    /** The href of the page's link whose text contains the label. */
    static String link(String html, String label) {
        // Only anchors written exactly as <a href="..."> with plain text inside match, and the
        // first one whose text holds the label wins.
        Matcher m = Pattern.compile("<a href=\"([^\"]+)\">([^<]*)</a>").matcher(html);
        while (m.find()) if (m.group(2).contains(label)) return m.group(1);
        throw new AssertionError("no link " + label);
    }

    /** A bridge link as the pages write them: the prefix and Base64 of {action, value, callback}. */
    static String command(String action, String value) {
        // For example, ("pay", "{productid:7}") gives
        // {action:'pay',value:{productid:7},callback:'done'} before encoding; value is inserted
        // raw, so it must already be a literal in that syntax.
        String json = "{action:'" + action + "',value:" + value + ",callback:'done'}";
        return "zjrlm://" + Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    static Intent follow(WebActivity web, String url) {
        // The client must claim the URL, and the result is null when handling it started no
        // activity.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, url));
        return shadowOf(web).getNextStartedActivity();
    }

    @Test
    public void loadsPageWithProgressAndTitleAndRunsBridgeCommands() throws Exception {
        // The bridge page is fetched with the signed-in token so its HTML matches what the screen
        // loads.
        String url = server.baseUrl() + "/page/bridge?token=" + App.getInstance().getToken();
        String html = get(url);
        WebActivity web = open(new Intent().putExtra("url_link", url));
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(url, page.getLastLoadedUrl());
        WebChromeClient chrome = page.getWebChromeClient();
        // At 40 the bar shows that progress; at 100 it is hidden.
        chrome.onProgressChanged(web.webView, 40);
        assertEquals(40, web.progressBar.getProgress());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        chrome.onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        // The page's own <title> text is pulled out with a regex and reported as the title the web
        // view received.
        chrome.onReceivedTitle(web.webView, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        TextView title = web.findViewById(R.id.toolbarTitle);
        assertEquals("JS 桥演示", title.getText().toString());
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, link(html, "post getuserinfo")));
        // The post reply comes back by loading a javascript:showReply(...) URL, and it holds the
        // signed-in user's nickname.
        LiveServer.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:showReply("));
        assertTrue(page.getLastLoadedUrl().contains("\"NickName\":\"网页\""));

        Intent opened = follow(web, link(html, "openpage"));
        WebActivity about = open(opened);
        assertEquals(server.baseUrl() + "/page/about", shadowOf(about.webView).getLastLoadedUrl());
        shadowOf(about.webView).getWebChromeClient().onReceivedTitle(about.webView, "别的标题");
        // The page opened by the link keeps "关于" rather than the later title the web view reports.
        assertEquals("关于", ((TextView) about.findViewById(R.id.toolbarTitle)).getText().toString());

        // Type 2 opens the gold payment with productid as "obj", num as "extra" and saleprice as
        // "other".
        Intent pay = follow(web, command("pay", "{productid:7,saleprice:2.5,type:2,num:5}"));
        assertEquals(GoldPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(7, pay.getLongExtra("obj", 0));
        assertEquals(5, pay.getIntExtra("extra", 0));
        assertEquals(2.5f, pay.getFloatExtra("other", 0), 0);
        // Type 1 opens the scare payment with the same product id and count extras.
        pay = follow(web, command("pay", "{productid:8,saleprice:1,type:1,num:3}"));
        assertEquals(ScarePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(8, pay.getLongExtra("obj", 0));
        assertEquals(3, pay.getIntExtra("extra", 0));
        pay = follow(web, command("spareuserpay", "{spareprice:1.5,userid:['4','9'],num:2}"));
        assertEquals(QSPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Arrays.asList("4", "9"), pay.getStringArrayListExtra("obj"));
        // "other" is spareprice times num: 1.5 × 2 = 3.
        assertEquals(3f, pay.getFloatExtra("other", 0), 0);

        assertFalse(web.isFinishing());
        follow(web, link(html, "closepage"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeLeavesOtherLinksToThePageIgnoresUnknownCommandsAndPassesErrorsToTheCallback() {
        WebActivity web = open(new Intent().putExtra("url_link", server.baseUrl() + "/page/index").putExtra("obj", "首页"));
        ShadowWebView page = shadowOf(web.webView);
        // Ordinary links on the same host are left for the web view to load.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, server.baseUrl() + "/page/about"));
        assertEquals(null, follow(web, command("share", "{}")));
        // Share and a pay of type 3 start no activity.
        assertEquals(null, follow(web, command("pay", "{productid:7,saleprice:1,type:3,num:1}")));
        // Neither command made the web view load anything else.
        assertEquals(server.baseUrl() + "/page/index", page.getLastLoadedUrl());

        follow(web, command("post", "{action:'nosuchaction',data:{}}"));
        LiveServer.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:done("));
        // An unknown post action sends its error text to the command's callback, here done.
        assertEquals("javascript:done(\"未知的接口：nosuchaction\")", page.getLastLoadedUrl());
        assertFalse(web.isFinishing());
    }

    @Test
    public void bridgeRunsNoCommandsForPagesOfOtherHosts() {
        // The page is on another host, so bridge links from it are ignored, even closepage.
        WebActivity web = open(new Intent().putExtra("url_link", "http://example.com/page"));
        assertEquals(null, follow(web, command("pay", "{productid:7,saleprice:1,type:2,num:1}")));
        follow(web, command("closepage", "{}"));
        assertFalse(web.isFinishing());
    }
}
