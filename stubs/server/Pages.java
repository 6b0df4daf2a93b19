package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Plain HTML pages of the stand-in server (see LeagueServer) under /page/: the pages the config links point to,
 * product detail pages for gold and scare, the wallet and group-reward pages (they get ?token=), and a JS bridge
 * demo. Bridge links are "zjrlm://" + Base64(JSON {action, value, callback}) as view.home.WebActivity reads them:
 * pay (JSPayModel: productid, saleprice, num, type 1 scare / 2 gold), spareuserpay (spareprice, userid, num),
 * openpage ({url, title}), closepage, post ({action, data}; the reply goes to the page's showReply function).
 */
final class Pages {
    private static final String[][] TEXT = {
            {"about", "关于", "自己人联盟：说说、通讯录、抢金币、一元夺宝、分红和联盟奖励。本页由本机的替身服务器提供。"},
            {"feedback", "意见反馈", "欢迎把您的意见和建议告诉我们。替身服务器不收集反馈。"},
            {"goldrules", "抢金币规则", "每期商品分成若干份，每份押金为单价。份数抢完即开奖，一个幸运号码获得奖金金币；押金在押金期满后退回，开奖后也可提前赎回。"},
            {"onebuyrules", "夺宝规则", "每人次1元（可用余额、金币或夺宝券支付），人次满即揭晓幸运号码。中奖者可填写地址领取奖品，或折算成金币。"},
            {"welfarerules", "分红规则", "每天可领一个红包：现金红包进入余额，夺宝券红包进入夺宝券。分享后可再领一个。"},
            {"registerxy", "自己人服务协议", "使用本应用即表示您同意遵守本协议。"},
            {"recommend", "联盟奖励", "注册即得100元联盟奖励；自己邀请一人加10元，直推好友邀请一人各加10元；联盟奖励≥1000元即可提取到余额。"},
            {"grouprewardlist", "群赏记录", "群赏记录会以消息的形式通知收到打赏的用户。"},
            {"grouprewarddetail", "群赏说明", "选择用户并支付，每位用户获得相同金额的打赏。"},
            {"redpackshare", "分享红包", "我在自己人联盟领到了红包，快来一起领吧！"},
            {"inviteshare", "邀请好友", "注册即得100元联盟奖励，一起来抢金币、夺宝、领分红！"},
    };

    private Pages() {
    }

    static String render(LeagueServer server, String path, Map<String, String> q) {
        Store s = server.store;
        String name = path.equals("/") ? "index" : path.startsWith("/page/") ? path.substring(6) : null;
        if (name == null) return null;
        Store.User me = s.byToken(q.get("token"));
        for (String[] t : TEXT) if (t[0].equals(name)) return page(t[1], "<p>" + esc(t[2]) + "</p>");
        switch (name) {
            case "index": {
                StringBuilder b = new StringBuilder("<ul>");
                for (String[] t : TEXT) b.append("<li><a href=\"/page/").append(t[0]).append("\">").append(t[1]).append("</a></li>");
                b.append("<li><a href=\"/page/bridge\">JS 桥演示</a></li><li><a href=\"/page/gold?id=1\">抢金币商品 1</a></li>")
                        .append("<li><a href=\"/page/scare?id=1\">夺宝商品 1</a></li></ul>");
                return page("自己人联盟替身服务器", b.toString());
            }
            case "invite": {
                String code = q.get("code");
                return page("邀请注册", "<p>下载自己人联盟并注册" + (code == null ? "" : "，填写邀请码 <b>" + esc(code) + "</b>")
                        + "，即可获得100元联盟奖励。</p>");
            }
            case "purse":
                if (me == null) return page("我的钱包", "<p>请先登录。</p>");
                return page("我的钱包", "<p>余额：" + me.Balance + " 元</p><p>金币：" + me.Gold + "</p><p>夺宝券：" + me.RatRace
                        + "</p><p>联盟奖励：" + me.UnionReardBalance + " 元</p><p>" + post("刷新（getuserinfo）", "getuserinfo", q.get("token"))
                        + "</p>" + REPLY);
            case "groupreward":
                return groupReward(s, me);
            case "gold":
                return gold(s, q);
            case "scare":
                return scare(s, q);
            case "bridge": {
                JsonObject open = new JsonObject();
                open.addProperty("url", s.base + "/page/about");
                open.addProperty("title", "关于");
                String token = q.get("token");
                return page("JS 桥演示", "<p>" + link("打开新页面（openpage）", "openpage", open) + "</p><p>"
                        + link("关闭本页（closepage）", "closepage", new JsonObject()) + "</p><p>"
                        + post("请求配置（post getconfig）", "getconfig", null) + "</p>"
                        + (token == null ? "" : "<p>" + post("我的信息（post getuserinfo）", "getuserinfo", token) + "</p><p>"
                        + post("未读消息（post checkmessage）", "checkmessage", token) + "</p>") + REPLY);
            }
            default:
                return null;
        }
    }

    private static final String REPLY = "<pre id=\"reply\"></pre><script>function showReply(r){document.getElementById('reply')"
            + ".textContent=(typeof r==='string')?r:JSON.stringify(r,null,1);}</script>";

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A bridge link: zjrlm:// + Base64 of {action, value, callback}. */
    private static String link(String text, String action, JsonObject value) {
        JsonObject j = new JsonObject();
        j.addProperty("action", action);
        j.add("value", value);
        j.addProperty("callback", "showReply");
        return "<a href=\"zjrlm://" + Base64.getEncoder().encodeToString(j.toString().getBytes(StandardCharsets.UTF_8))
                + "\">" + esc(text) + "</a>";
    }

    private static String post(String text, String action, String token) {
        JsonObject v = new JsonObject(), data = new JsonObject();
        if (token != null) data.addProperty("token", token);
        v.addProperty("action", action);
        v.add("data", data);
        return link(text, "post", v);
    }

    private static String pay(String text, int type, long productId, float price, int num) {
        JsonObject v = new JsonObject();
        v.addProperty("productid", productId);
        v.addProperty("saleprice", price);
        v.addProperty("type", type);
        v.addProperty("num", num);
        return link(text, "pay", v);
    }

    private static String gold(Store s, Map<String, String> q) {
        Store.GoldProduct p = null;
        // The last product whose id, as a string, equals the id param is used; a missing id param
        // never matches, so the page reports the product as absent.
        for (Store.GoldProduct x : s.goldProducts) if (String.valueOf(x.ProductId).equals(q.get("id"))) p = x;
        if (p == null) return page("商品详情", "<p>商品不存在。</p>");
        StringBuilder b = new StringBuilder("<img src=\"" + p.ProductPic + "\" width=\"120\"><p>每份押金：" + p.SalePrice
                + " 元　奖金：" + p.WinningGold + " 金币　押金期：" + p.ReturnDate + " 天</p><p>剩余 " + p.RemainingNumber + " / "
                + p.TotalNumber + " 份　开始时间：" + p.StartTime + "</p>");
        if (p.drawn) b.append("<p>已开奖：").append(p.LotteryTime).append("　获奖者：").append(esc(p.WinnersUserName)).append("</p>");
        else if (System.currentTimeMillis() < p.start) b.append("<p>尚未开始</p>");
        else for (int n : new int[]{1, 5, 10})
                if (n <= p.RemainingNumber) b.append("<p>").append(pay("抢 " + n + " 份（" + n * p.SalePrice + " 元）", 2, p.ProductId, p.SalePrice, n)).append("</p>");
        return page(p.Title, b.toString());
    }

    private static String scare(Store s, Map<String, String> q) {
        Store.ScareProduct p = null;
        for (Store.ScareProduct x : s.scareProducts) if (String.valueOf(x.ProductId).equals(q.get("id"))) p = x;
        if (p == null) return page("商品详情", "<p>商品不存在。</p>");
        StringBuilder b = new StringBuilder("<img src=\"" + p.ProductImg + "\" width=\"120\"><p>" + esc(p.GoodsDescription)
                + "</p><p>第 " + p.CurrentPeriods + " 期　市场价：" + p.MarketPrice + " 元　总需 " + p.TotalNumber + " 人次　剩余 "
                + p.RemainingNumber + " 人次</p>");
        if (p.drawn) b.append("<p>已揭晓：").append(p.LotteryTime).append("　幸运号码：").append(p.WinnersNumber).append("</p>");
        else for (int n : new int[]{1, 5, 10})
                if (n <= p.RemainingNumber) b.append("<p>").append(pay("参与 " + n + " 人次（" + n * p.SalePrice + " 元）", 1, p.ProductId, p.SalePrice, n)).append("</p>");
        b.append("<h4>参与记录</h4><ul>");
        for (int i = s.scareOrders.size() - 1; i >= 0; i--) {
            Store.ScareOrder o = s.scareOrders.get(i);
            if (o.ProductId == p.ProductId && o.OrderState == 1)
                b.append("<li>").append(esc(s.name(s.user(o.userId)))).append(" ").append(o.BuyNumber).append(" 人次 ").append(o.CreateTime).append("</li>");
        }
        return page(p.Title, b.append("</ul>").toString());
    }

    private static String groupReward(Store s, Store.User me) {
        if (me == null) return page("群赏加粉", "<p>请先登录。</p>");
        StringBuilder b = new StringBuilder("<p>打赏其他用户，每人 1 元，收到打赏的用户会收到消息。</p><ul>");
        JsonArray all = new JsonArray();
        for (Store.User u : s.users) {
            // Offers at most five other users: once five ids are collected, the remaining users
            // are skipped rather than ending the loop.
            if (u.UserId == me.UserId || all.size() >= 5) continue;
            all.add(String.valueOf(u.UserId));
            JsonArray one = new JsonArray();
            one.add(String.valueOf(u.UserId));
            b.append("<li>").append(esc(s.name(u))).append(" ").append(spare("打赏 1 元", one)).append("</li>");
        }
        b.append("</ul>");
        if (all.size() > 0) b.append("<p>").append(spare("打赏以上 " + all.size() + " 位用户", all)).append("</p>");
        return page("群赏加粉", b.toString());
    }

    private static String spare(String text, JsonArray ids) {
        JsonObject v = new JsonObject();
        v.addProperty("spareprice", 1.0f);
        v.add("userid", ids);
        v.addProperty("num", ids.size());
        return link(text, "spareuserpay", v);
    }
}
