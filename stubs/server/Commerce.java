/*
 * Registers the shop, bonus and reward actions on the server and answers each one from the lists
 * and users held in the shared Store. Buying goes in steps: checkGold or checkScare tests the
 * product state, the share count and, through checkPay, the pay password and funds; then an order
 * is stored unpaid. payGold or payScare later charges the user and hands out consecutive lucky
 * numbers from 10000001. When a product sells out, they pick the winning number locally with
 * Store's random generator, then mark every paid order as won or lost and message the winner.
 * settle, run separately, hands matured gold deposits back through refund.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.LeagueServer.fail;
import static server.LeagueServer.obj;
import static server.LeagueServer.ok;
import static server.LeagueServer.page;

/**
 * Stand-in server actions (see LeagueServer) for the shop. Gold (抢金币: shares bought as a deposit; when a product
 * sells out one lucky share wins WinningGold gold, and every deposit returns after ReturnDate days or on redeem):
 * getrobproduct, getrobmoneyimage, gethistoryproduct, myroborderlist, buyrobmoneyproduct, roborderpay, redeemorder.
 * Scare (一元夺宝: when a product sells out one lucky number wins the prize, claimed to an address or exchanged for
 * gold): getscareproduct, getscareimage, getscareproductorderlist, myscareorderlist, buyscareproduct,
 * scareorderpay, getprize. Bonus: getbonuslist, getmybonuslist, checkbonus, getbonus, forward. Union reward:
 * unionrearddraw. Group reward: spareuser. Payment types: 0 balance, 1 夺宝券 (scare), 4 gold, checked against the
 * pay password; 2 WeChat and 3 Alipay answer a pay order for the SDK and the order stays unpaid.
 */
final class Commerce {
    private static final long DAY = 24L * 3600 * 1000;
    private final Store s;

    Commerce(LeagueServer server) {
        s = server.store;
        server.on("getrobproduct", true, this::goldHome);
        server.on("getrobmoneyimage", true, r -> ads("gold"));
        server.on("gethistoryproduct", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.goldProducts.size() - 1; i >= 0; i--)
                if (s.goldProducts.get(i).drawn) rows.add(goldJson(s.goldProducts.get(i)));
            return page(rows, r);
        });
        server.on("myroborderlist", true, this::myGoldOrders);
        server.on("buyrobmoneyproduct", true, r -> {
            Store.GoldProduct p = goldProduct(r.lng("productid", 0));
            int num = r.num("num", 0), type = r.num("paymenttype", -1);
            checkGold(r, p, num, type);
            return obj(goldOrder(r.user, p, num, type), "下单成功");
        });
        server.on("roborderpay", true, this::payGoldOrder);
        server.on("redeemorder", true, this::redeem);
        server.on("getscareproduct", true, this::scareList);
        server.on("getscareimage", true, r -> ads("scare"));
        server.on("getscareproductorderlist", true, this::scareRecords);
        server.on("myscareorderlist", true, this::myScareOrders);
        server.on("buyscareproduct", true, r -> {
            Store.ScareProduct p = scareProduct(r.lng("productid", 0));
            int num = r.num("num", 0), type = r.num("paymenttype", -1);
            checkScare(r, p, num, type);
            return obj(scareOrder(r.user, p, num, type), "下单成功");
        });
        server.on("scareorderpay", true, this::payScareOrder);
        server.on("getprize", true, this::getPrize);
        server.on("getbonuslist", true, r -> bonuses(r, 0));
        server.on("getmybonuslist", true, r -> bonuses(r, r.user.UserId));
        server.on("checkbonus", true, r -> bonusStatus(r.user));
        server.on("getbonus", true, r -> {
            if (r.user.bonusStatus != 1) throw fail("红包已领过了，分享后可再领一个");
            return obj(bonusJson(drawBonus(r.user)), "恭喜您获得红包");
        });
        server.on("forward", true, r -> {
            r.user.bonusStatus = 1;
            return bonusStatus(r.user);
        });
        server.on("unionrearddraw", true, this::unionDraw);
        server.on("spareuser", true, this::spare);
    }

    // --- payment

    /** Pay password and funds for types 0 balance, 1 夺宝券, 4 gold; 2 and 3 are settled by the SDK. */
    private void checkPay(LeagueServer.Req r, int type, float amount, boolean vouchers) {
        if (type == 2 || type == 3) return;
        if (type != 0 && type != 4 && !(type == 1 && vouchers)) throw fail("不支持的支付方式");
        Store.User u = r.user;
        String pw = r.text("paypass");
        if (u.payPassword == null) throw fail("请先设置支付密码");
        if (pw == null || pw.isEmpty()) throw fail("请输入支付密码");
        if (!pw.equalsIgnoreCase(u.payPassword)) throw fail("支付密码错误");
        if (type == 0 && u.Balance < amount) throw fail("余额不足");
        if (type == 4 && u.Gold < amount) throw fail("金币不足");
        if (type == 1 && u.RatRace < amount) throw fail("夺宝券不足");
    }

    private static void charge(Store.User u, int type, float amount) {
        if (type == 0) u.Balance -= amount;
        else if (type == 4) u.Gold -= amount;
        else if (type == 1) u.RatRace -= (int) Math.ceil(amount);
    }

    /** The pay order handed to the WeChat (type 2) or Alipay (type 3, url) SDK. */
    private JsonObject sdkOrder(String orderId, int type, float amount) {
        // The WeChat fields are fixed values or local md5 hashes. A real WeChat Pay app order
        // carries a prepayid issued by WeChat's unified-order API and a sign computed over all the
        // fields with the merchant key. Likewise, the Alipay string here is not signed with the
        // app's private key as Alipay requires. Nothing in this class marks a type 2 or 3 order as
        // paid afterwards, so it stays open until it is paid again with balance, vouchers or gold.
        JsonObject j = new JsonObject();
        String nonce = LeagueServer.md5((orderId + s.random.nextInt()).getBytes()).substring(0, 16);
        if (type == 2) {
            j.addProperty("appid", "wx0000000000league");
            j.addProperty("partnerid", "1900000109");
            j.addProperty("prepayid", "wx" + orderId + nonce);
            j.addProperty("packagevalue", "Sign=WXPay");
            j.addProperty("noncestr", nonce);
            j.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            j.addProperty("sign", LeagueServer.md5((orderId + nonce + amount).getBytes()).toUpperCase());
        } else {
            j.addProperty("url", "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + orderId
                    + "&total_amount=" + String.format("%.2f", amount) + "&sign=" + LeagueServer.md5((orderId + nonce).getBytes()));
        }
        return j;
    }

    private LeagueServer.Result payResult(String orderId, int type, float amount) {
        return obj(sdkOrder(orderId, type, amount), type == 2 ? "请在微信中完成支付" : "请在支付宝中完成支付");
    }

    /** Returns the deposits of drawn gold orders whose ReturnDate has passed (run before every action). */
    void settle() {
        long now = System.currentTimeMillis();
        for (Store.GoldOrder o : s.goldOrders)
            if (o.OrderState == 1 && o.IsWinner != 2 && o.HasRedeem == 0 && now >= o.endMillis) refund(o);
    }

    private void refund(Store.GoldOrder o) {
        Store.User u = s.user(o.UserId);
        if (o.payType == 4) u.Gold += o.BuyAmount;
        else u.Balance += o.BuyAmount;
        o.HasRedeem = 2;
    }

    // --- gold

    private Store.GoldProduct goldProduct(long id) {
        for (Store.GoldProduct p : s.goldProducts) if (p.ProductId == id) return p;
        throw fail("商品不存在");
    }

    private static int status(Store.GoldProduct p) {
        return p.drawn ? 3 : System.currentTimeMillis() < p.start ? 0 : 1;
    }

    private JsonObject goldJson(Store.GoldProduct p) {
        JsonObject j = Store.GSON.toJsonTree(p).getAsJsonObject();
        j.addProperty("Status", status(p));
        j.addProperty("ProductUrl", s.base + "/page/gold?id=" + p.ProductId);
        List<Long> buyers = new ArrayList<>();
        for (Store.GoldOrder o : s.goldOrders)
            if (o.productId == p.ProductId && o.OrderState == 1 && !buyers.contains(o.UserId)) buyers.add(o.UserId);
        j.addProperty("UserNum", buyers.size());
        return j;
    }

    Store.GoldProduct addGold(String title, int salePrice, int total, int winningGold, int returnDays, long start, int color) {
        Store.GoldProduct p = new Store.GoldProduct();
        p.ProductId = s.next("goldproduct");
        p.Title = title;
        p.SalePrice = salePrice;
        p.TotalNumber = p.RemainingNumber = total;
        p.ProductAmount = salePrice * total;
        p.WinningGold = winningGold;
        p.ReturnDate = returnDays;
        p.start = start;
        p.StartTime = Store.time(start);
        p.ProductPic = s.saveFile(Store.png(color, 240, 240));
        s.goldProducts.add(p);
        return p;
    }

    private LeagueServer.Result goldHome(LeagueServer.Req r) {
        List<JsonObject> going = new ArrayList<>(), coming = new ArrayList<>(), done = new ArrayList<>();
        List<Store.GoldProduct> upcoming = new ArrayList<>();
        for (Store.GoldProduct p : s.goldProducts) {
            if (status(p) == 1) going.add(goldJson(p));
            else if (status(p) == 0) upcoming.add(p);
        }
        upcoming.sort(Comparator.comparingLong(p -> p.start));
        for (Store.GoldProduct p : upcoming.subList(0, Math.min(2, upcoming.size()))) coming.add(goldJson(p));
        for (int i = s.goldProducts.size() - 1; i >= 0; i--) if (s.goldProducts.get(i).drawn) done.add(goldJson(s.goldProducts.get(i)));
        JsonObject j = new JsonObject();
        j.add("processingrobproduct", Store.GSON.toJsonTree(going));
        j.add("goingtostartproduct", Store.GSON.toJsonTree(coming));
        j.add("finishproduct", Store.GSON.toJsonTree(done));
        LeagueServer.Result res = obj(j, "获取成功");
        res.totalcount = going.size();
        return res;
    }

    private LeagueServer.Result ads(String kind) {
        List<JsonObject> rows = new ArrayList<>();
        String[][] items = kind.equals("gold")
                ? new String[][]{{"goldrules", "f7ca4d"}, {"welfarerules", "e2627a"}}
                : new String[][]{{"onebuyrules", "f0a35e"}, {"about", "5bb36a"}};
        for (String[] it : items) {
            String key = "/files/ad_" + kind + "_" + it[0] + ".png";
            if (!s.files.containsKey(key)) s.files.put(key, Store.png(Integer.parseInt(it[1], 16), 360, 150));
            JsonObject j = new JsonObject();
            j.addProperty("ImgUrl", key);
            j.addProperty("Url", s.base + "/page/" + it[0]);
            j.addProperty("Width", 720);
            j.addProperty("Height", 300);
            rows.add(j);
        }
        LeagueServer.Result res = ok("获取成功");
        res.rows = rows;
        return res;
    }

    private void checkGold(LeagueServer.Req r, Store.GoldProduct p, int num, int type) {
        if (status(p) == 0) throw fail("该商品尚未开始");
        if (status(p) == 3) throw fail("该商品已抢完");
        if (num < 1) throw fail("请选择购买份数");
        if (num > p.RemainingNumber) throw fail("剩余份数不足");
        checkPay(r, type, num * p.SalePrice, false);
    }

    Store.GoldOrder goldOrder(Store.User u, Store.GoldProduct p, int num, int type) {
        Store.GoldOrder o = new Store.GoldOrder();
        o.OrderId = String.format("G%08d", s.next("goldorder"));
        o.UserId = u.UserId;
        o.productId = p.ProductId;
        o.num = num;
        o.payType = type;
        o.BuyAmount = num * p.SalePrice;
        o.ProductAmount = p.ProductAmount;
        o.ProductUrl = s.base + "/page/gold?id=" + p.ProductId;
        o.StartTime = p.StartTime;
        o.WinningGold = p.WinningGold;
        o.ReturnDate = p.ReturnDate;
        o.Title = p.Title;
        o.CreateTime = Store.now();
        s.goldOrders.add(o);
        return o;
    }

    /** Takes the shares (lucky numbers from 10000001) and draws the product when it sells out. */
    void payGold(Store.User u, Store.GoldOrder o, Store.GoldProduct p) {
        charge(u, o.payType, o.BuyAmount);
        int first = 10000001 + p.TotalNumber - p.RemainingNumber;
        p.RemainingNumber -= o.num;
        o.LuckNumber = o.num == 1 ? String.valueOf(first) : first + "-" + (first + o.num - 1);
        o.OrderState = 1;
        o.CreateTime = Store.now();
        if (p.RemainingNumber > 0) return;
        int lucky = 10000001 + s.random.nextInt(p.TotalNumber);
        long now = System.currentTimeMillis();
        p.drawn = true;
        p.LotteryTime = Store.time(now);
        p.UseTime = (int) Math.max(1, (now - p.start) / 60000);
        for (Store.GoldOrder x : s.goldOrders) {
            if (x.productId != p.ProductId || x.OrderState != 1) continue;
            int from = Integer.parseInt(x.LuckNumber.split("-")[0]);
            x.IsWinner = lucky >= from && lucky < from + x.num ? 1 : 0;
            x.endMillis = now + x.ReturnDate * DAY;
            x.EndDate = Store.time(x.endMillis);
            if (x.IsWinner == 1) {
                Store.User w = s.user(x.UserId);
                w.Gold += p.WinningGold;
                p.WinnersUserName = s.name(w);
                s.message(w.UserId, 0, 3, "恭喜您夺金成功", "您在「" + p.Title + "」中获得" + p.WinningGold + "金币", 0, x.ProductUrl);
            }
        }
    }

    private LeagueServer.Result payGoldOrder(LeagueServer.Req r) {
        Store.GoldOrder o = null;
        for (Store.GoldOrder x : s.goldOrders) if (x.OrderId.equals(r.text("orderid")) && x.UserId == r.user.UserId) o = x;
        if (o == null) throw fail("订单不存在");
        if (o.OrderState == 1) throw fail("订单已支付");
        Store.GoldProduct p = goldProduct(o.productId);
        o.payType = r.num("paymenttype", o.payType);
        checkGold(r, p, o.num, o.payType);
        if (o.payType == 2 || o.payType == 3) return payResult(o.OrderId, o.payType, o.BuyAmount);
        payGold(r.user, o, p);
        return ok("支付成功");
    }

    /** type 1 ongoing, 3 drawn, 2 won; paid orders, newest first. */
    private LeagueServer.Result myGoldOrders(LeagueServer.Req r) {
        int type = r.num("type", 1);
        List<Store.GoldOrder> rows = new ArrayList<>();
        for (int i = s.goldOrders.size() - 1; i >= 0; i--) {
            Store.GoldOrder o = s.goldOrders.get(i);
            if (o.UserId == r.user.UserId && o.OrderState == 1
                    && (type == 1 ? o.IsWinner == 2 : type == 2 ? o.IsWinner == 1 : o.IsWinner != 2)) rows.add(o);
        }
        return page(rows, r);
    }

    private LeagueServer.Result redeem(LeagueServer.Req r) {
        for (Store.GoldOrder o : s.goldOrders) {
            if (!o.OrderId.equals(r.text("orderid")) || o.UserId != r.user.UserId || o.OrderState != 1) continue;
            if (o.IsWinner == 2) throw fail("还未开奖，暂不能赎回");
            if (o.HasRedeem != 0) throw fail("押金已赎回");
            refund(o);
            return ok("押金已退回");
        }
        throw fail("订单不存在");
    }

    // --- scare

    private Store.ScareProduct scareProduct(long id) {
        for (Store.ScareProduct p : s.scareProducts) if (p.ProductId == id) return p;
        throw fail("商品不存在");
    }

    private static int status(Store.ScareProduct p) {
        return p.drawn ? 2 : System.currentTimeMillis() < p.start ? 0 : 1;
    }

    JsonObject scareJson(Store.ScareProduct p, Store.User viewer) {
        JsonObject j = Store.GSON.toJsonTree(p).getAsJsonObject();
        int mine = 0;
        for (Store.ScareOrder o : s.scareOrders)
            if (o.ProductId == p.ProductId && o.OrderState == 1 && viewer != null && o.userId == viewer.UserId) mine += o.BuyNumber;
        j.addProperty("Status", status(p));
        j.addProperty("CurrentPersonNum", p.TotalNumber - p.RemainingNumber);
        j.addProperty("HasBuy", mine);
        j.addProperty("ProductUrl", s.base + "/page/scare?id=" + p.ProductId);
        return j;
    }

    Store.ScareProduct addScare(String title, String desc, float marketPrice, int total, long start, int color) {
        Store.ScareProduct p = new Store.ScareProduct();
        p.ProductId = s.next("scareproduct");
        p.Title = title;
        p.GoodsDescription = desc;
        p.SalePrice = 1;
        p.MarketPrice = marketPrice;
        p.DiscountGoldPrice = marketPrice;
        p.TotalNumber = p.RemainingNumber = total;
        p.CurrentPeriods = (int) p.ProductId;
        p.start = start;
        p.StartTime = Store.time(start);
        p.ProductImg = s.saveFile(Store.png(color, 240, 240));
        s.scareProducts.add(p);
        return p;
    }

    /** orderby 1 newest, 2 most joined, 3 price (low first): ongoing products; 4: drawn products, newest first. */
    private LeagueServer.Result scareList(LeagueServer.Req r) {
        int by = r.num("orderby", 1);
        List<Store.ScareProduct> list = new ArrayList<>();
        for (Store.ScareProduct p : s.scareProducts) if (by == 4 ? status(p) == 2 : status(p) == 1) list.add(p);
        if (by == 2) list.sort(Comparator.comparingInt(p -> p.RemainingNumber - p.TotalNumber));
        else if (by == 3) list.sort(Comparator.comparingDouble(p -> p.MarketPrice));
        else if (by == 4) list.sort(Comparator.comparing((Store.ScareProduct p) -> p.LotteryTime).reversed());
        else list.sort(Comparator.comparingLong((Store.ScareProduct p) -> p.start).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Store.ScareProduct p : list) rows.add(scareJson(p, r.user));
        return page(rows, r);
    }

    private LeagueServer.Result scareRecords(LeagueServer.Req r) {
        long id = r.lng("productid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.scareOrders.size() - 1; i >= 0; i--) {
            Store.ScareOrder o = s.scareOrders.get(i);
            if (o.ProductId != id || o.OrderState != 1) continue;
            Store.User u = s.user(o.userId);
            JsonObject j = new JsonObject();
            j.addProperty("NickName", s.name(u));
            if (u.UserIcon != null) j.addProperty("UserIcon", u.UserIcon);
            if (u.AreaName != null) j.addProperty("AreaName", u.CityName + u.AreaName);
            j.addProperty("BuyNumber", o.BuyNumber);
            j.addProperty("UserId", u.UserId);
            j.addProperty("OId", o.seq);
            j.addProperty("CreateTime", o.CreateTime);
            j.addProperty("OrderState", o.OrderState);
            rows.add(j);
        }
        return page(rows, r);
    }

    private void checkScare(LeagueServer.Req r, Store.ScareProduct p, int num, int type) {
        if (status(p) == 0) throw fail("该商品尚未开始");
        if (status(p) == 2) throw fail("本期已揭晓");
        if (num < 1) throw fail("请选择参与人次");
        if (num > p.RemainingNumber) throw fail("剩余人次不足");
        checkPay(r, type, num * p.SalePrice, true);
    }

    Store.ScareOrder scareOrder(Store.User u, Store.ScareProduct p, int num, int type) {
        Store.ScareOrder o = new Store.ScareOrder();
        o.seq = s.next("scareorder");
        o.OrderId = String.format("S%08d", o.seq);
        o.userId = u.UserId;
        o.OrderTitle = p.Title;
        o.ProductId = (int) p.ProductId;
        o.CurrentPeriods = p.CurrentPeriods;
        o.BuyNumber = num;
        o.BuyAmount = (int) Math.ceil(num * p.SalePrice);
        o.DiscountGoldPrice = p.DiscountGoldPrice;
        o.MarketPrice = (int) p.MarketPrice;
        o.ProductUrl = s.base + "/page/scare?id=" + p.ProductId;
        o.ProductImg = p.ProductImg;
        o.PaymentType = type;
        o.CreateTime = Store.now();
        s.scareOrders.add(o);
        return o;
    }

    /** Takes the numbers and draws the product when it sells out. */
    void payScare(Store.User u, Store.ScareOrder o, Store.ScareProduct p) {
        charge(u, o.PaymentType, o.BuyNumber * p.SalePrice);
        StringBuilder nums = new StringBuilder();
        int first = 10000001 + p.TotalNumber - p.RemainingNumber;
        for (int i = 0; i < o.BuyNumber; i++) nums.append(i == 0 ? "" : ",").append(first + i);
        p.RemainingNumber -= o.BuyNumber;
        o.LuckNumber = nums.toString();
        o.OrderState = 1;
        o.CreateTime = Store.now();
        if (p.RemainingNumber > 0) return;
        String lucky = String.valueOf(10000001 + s.random.nextInt(p.TotalNumber));
        p.drawn = true;
        p.WinnersNumber = lucky;
        p.LotteryTime = Store.now();
        for (Store.ScareOrder x : s.scareOrders) {
            if (x.ProductId != p.ProductId || x.OrderState != 1) continue;
            x.LotteryTime = p.LotteryTime;
            x.IsWinner = ("," + x.LuckNumber + ",").contains("," + lucky + ",") ? 1 : 0;
            if (x.IsWinner == 1) {
                s.message(x.userId, 0, 3, "恭喜您夺宝成功", "您在「" + p.Title + "」中获奖，幸运号码" + lucky + "，请领取奖品", 0, x.ProductUrl);
            }
        }
    }

    private LeagueServer.Result payScareOrder(LeagueServer.Req r) {
        Store.ScareOrder o = scareOrderOf(r);
        if (o.OrderState == 1) throw fail("订单已支付");
        Store.ScareProduct p = scareProduct(o.ProductId);
        o.PaymentType = r.num("paymenttype", o.PaymentType);
        checkScare(r, p, o.BuyNumber, o.PaymentType);
        if (o.PaymentType == 2 || o.PaymentType == 3) return payResult(o.OrderId, o.PaymentType, o.BuyAmount);
        payScare(r.user, o, p);
        return ok("支付成功");
    }

    private Store.ScareOrder scareOrderOf(LeagueServer.Req r) {
        for (Store.ScareOrder x : s.scareOrders) if (x.OrderId.equals(r.text("orderid")) && x.userId == r.user.UserId) return x;
        throw fail("订单不存在");
    }

    /** type 1 ongoing, 3 drawn, 2 won; paid orders, newest first. */
    private LeagueServer.Result myScareOrders(LeagueServer.Req r) {
        int type = r.num("type", 1);
        List<Store.ScareOrder> rows = new ArrayList<>();
        for (int i = s.scareOrders.size() - 1; i >= 0; i--) {
            Store.ScareOrder o = s.scareOrders.get(i);
            if (o.userId == r.user.UserId && o.OrderState == 1
                    && (type == 1 ? o.IsWinner == 2 : type == 2 ? o.IsWinner == 1 : o.IsWinner != 2)) rows.add(o);
        }
        return page(rows, r);
    }

    /** winnertype 1: ship to receiveaddress (receiveareaid); 2: exchange for DiscountGoldPrice gold. */
    private LeagueServer.Result getPrize(LeagueServer.Req r) {
        Store.ScareOrder o = scareOrderOf(r);
        int type = r.num("winnertype", 0);
        if (o.IsWinner != 1) throw fail("该订单未中奖");
        if (o.WinnerType != 0) throw fail("奖品已领取");
        if (type == 1) {
            String address = r.text("receiveaddress");
            if (address == null || address.isEmpty()) throw fail("请填写收货地址");
            o.ReceiveAddress = address;
            o.ReceiveAreaId = r.num("receiveareaid", 0);
        } else if (type == 2) {
            r.user.Gold += o.DiscountGoldPrice;
        } else {
            throw fail("请选择领奖方式");
        }
        o.WinnerType = type;
        return ok(type == 1 ? "领取成功，奖品将尽快发出" : "已折算成金币");
    }

    // --- bonus, union reward, group reward

    Store.Bonus drawBonus(Store.User u) {
        Store.Bonus b = new Store.Bonus();
        b.userId = u.UserId;
        b.CreateTime = Store.now();
        if (s.random.nextBoolean()) {
            b.Type = 1;
            b.Amount = (1 + s.random.nextInt(500)) / 100f;
            u.Balance += b.Amount;
        } else {
            b.Type = 2;
            b.RatRaceNum = 1 + s.random.nextInt(3);
            u.RatRace += b.RatRaceNum;
        }
        u.bonusStatus = 0;
        s.bonuses.add(b);
        return b;
    }

    private JsonObject bonusJson(Store.Bonus b) {
        JsonObject j = Store.GSON.toJsonTree(b).getAsJsonObject();
        Store.User u = s.user(b.userId);
        if (u.UserIcon != null) j.addProperty("UserIcon", u.UserIcon);
        j.addProperty("bonusstatus", u.bonusStatus);
        return j;
    }

    private LeagueServer.Result bonuses(LeagueServer.Req r, long userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.bonuses.size() - 1; i >= 0; i--)
            if (userId == 0 || s.bonuses.get(i).userId == userId) rows.add(bonusJson(s.bonuses.get(i)));
        // getbonuslist (userId 0) is the feed of the latest ten bonuses; the app asks it for no page
        return page(userId == 0 ? rows.subList(0, Math.min(10, rows.size())) : rows, r);
    }

    private static LeagueServer.Result bonusStatus(Store.User u) {
        JsonObject j = new JsonObject();
        j.addProperty("bonusstatus", u.bonusStatus);
        return obj(j, "获取成功");
    }

    private LeagueServer.Result unionDraw(LeagueServer.Req r) {
        String name = r.text("realname"), card = r.text("idcard");
        Store.User u = r.user;
        if (name == null || name.isEmpty()) throw fail("请输入真实姓名");
        if (card == null || !card.matches("\\d{15}|\\d{17}[0-9Xx]")) throw fail("身份证号格式不正确");
        if (u.UnionReardBalance < 1000) throw fail("联盟奖励满1000元才可提取");
        u.Identity = new Store.Identity();
        u.Identity.RealName = name;
        u.Identity.IDCard = card;
        u.Identity.AuditStatus = 1;
        u.Balance += u.UnionReardBalance;
        u.UnionReardBalance = 0;
        u.UnionReardStatus = 0;
        return ok("提取成功，联盟奖励已转入余额");
    }

    /** Tips each user in userid (JSON array of ids) spareprice, paid by balance or gold, or a pay order. */
    private LeagueServer.Result spare(LeagueServer.Req r) {
        List<Store.User> to = new ArrayList<>();
        try {
            JsonElement e = r.data.get("userid");
            if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
            for (JsonElement id : e.getAsJsonArray()) {
                Store.User u = s.user(Long.parseLong(id.getAsString().trim()));
                if (u == null) throw fail("用户不存在");
                to.add(u);
            }
        } catch (RuntimeException x) {
            if (x instanceof LeagueServer.Fail) throw x;
            throw fail("请选择打赏对象");
        }
        float price = (float) r.dbl("spareprice", 0);
        int type = r.num("paymenttype", -1);
        if (to.isEmpty()) throw fail("请选择打赏对象");
        if (price <= 0) throw fail("请输入打赏金额");
        checkPay(r, type, price * to.size(), false);
        String orderId = String.format("Q%08d", s.next("spare"));
        if (type == 2 || type == 3) return payResult(orderId, type, price * to.size());
        charge(r.user, type, price * to.size());
        for (Store.User u : to) {
            u.Balance += price;
            s.message(u.UserId, r.user.UserId, 3, "您收到了群赏", s.name(r.user) + " 打赏了您" + price + "元", 0, s.base + "/page/purse");
        }
        return ok("打赏成功");
    }

    // --- seed (see LeagueServer)

    void seed(Store.User u1, Store.User u2, Store.User u3) {
        long now = System.currentTimeMillis();
        Store.GoldProduct g1 = addGold("抢100金币 第1期", 10, 50, 100, 7, now - 3600000, 0xf7ca4d);
        addGold("抢500金币 第1期", 50, 40, 500, 15, now - 7200000, 0xf5b041);
        addGold("抢50金币 第3期", 5, 30, 50, 3, now - 600000, 0xf8c471);
        addGold("抢1000金币 第1期", 100, 30, 1000, 30, now + DAY, 0xd4ac0d);
        addGold("抢200金币 第2期", 20, 40, 200, 7, now + 2 * DAY, 0xb7950b);
        Store.GoldProduct done = addGold("抢20金币 第1期", 1, 10, 20, 7, now - 2 * DAY, 0xfad7a0);
        payGold(u2, goldOrder(u2, g1, 5, 0), g1);
        payGold(u3, goldOrder(u3, done, 6, 0), done);
        payGold(u2, goldOrder(u2, done, 4, 0), done);
        Store.ScareProduct s1 = addScare("小米手环", "智能手环，心率监测，30天续航", 199, 199, now - 3 * 3600000, 0xf0a35e);
        addScare("蓝牙耳机", "无线蓝牙耳机，降噪", 299, 299, now - 5 * 3600000, 0x85c1e9);
        addScare("移动电源", "10000毫安移动电源", 99, 99, now - 3600000, 0x82e0aa);
        addScare("电饭煲", "智能电饭煲 4L", 399, 399, now - 7200000, 0xbb8fce);
        Store.ScareProduct drawn = addScare("100元话费", "全国通用话费充值卡", 100, 10, now - DAY, 0xf1948a);
        payScare(u2, scareOrder(u2, s1, 3, 0), s1);
        payScare(u3, scareOrder(u3, s1, 2, 0), s1);
        payScare(u1, scareOrder(u1, drawn, 10, 1), drawn);
        drawBonus(u2);
        drawBonus(u3);
    }
}
