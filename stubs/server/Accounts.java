package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.LeagueServer.fail;
import static server.LeagueServer.obj;
import static server.LeagueServer.ok;

/**
 * Stand-in server actions (see LeagueServer) for accounts, config, messages, discover and version:
 * geturl, getconfig, getcode, register, login, logout, updatepass, resetpass, updatemobile, setpaypass,
 * updateuserinfo, updateusericon, getuserinfo, checkmessage, getmymessage, discover, getversion, invitefriend.
 */
final class Accounts {
    private final Store s;

    Accounts(LeagueServer server) {
        s = server.store;
        server.on("geturl", false, this::getUrl);
        server.on("getconfig", false, r -> obj(config(), "获取成功"));
        server.on("getcode", false, this::getCode);
        server.on("register", false, this::register);
        server.on("login", false, this::login);
        server.on("logout", true, r -> {
            s.tokens.remove(r.token);
            return ok("已退出登录");
        });
        server.on("updatepass", false, this::updatePass);
        server.on("resetpass", true, this::resetPass);
        server.on("updatemobile", true, this::updateMobile);
        server.on("setpaypass", true, this::setPayPass);
        server.on("updateuserinfo", true, this::updateUserInfo);
        server.on("updateusericon", true, this::updateUserIcon);
        server.on("getuserinfo", true, r -> obj(s.userJson(r.user, r.user, r.token), "获取成功"));
        server.on("checkmessage", true, this::checkMessage);
        server.on("getmymessage", true, this::myMessages);
        server.on("discover", false, this::discover);
        server.on("getversion", false, this::getVersion);
        server.on("invitefriend", true, r -> {
            JsonObject j = new JsonObject();
            j.addProperty("url", s.base + "/page/invite?code=" + r.user.InvitationCode);
            return obj(j, "获取成功");
        });
    }

    // --- helpers shared with the seed

    Store.User createUser(String phone, String password, Store.User referrer) {
        Store.User u = new Store.User();
        u.UserId = s.next("user");
        u.UserName = u.Mobile = phone;
        u.password = password;
        u.InvitationCode = String.format("LM%04d", u.UserId);
        u.CreateTime = Store.now();
        u.UnionReardBalance = 100;
        u.UnionReardStatus = 1; // 1: not yet a union member (the profile shows the union reward figures)
        if (referrer != null) {
            u.referrer = referrer.UserId;
            referrer.RecommandNum++;
            referrer.UnionReardBalance += 10;
            Store.User second = s.user(referrer.referrer);
            if (second != null) second.UnionReardBalance += 10;
        }
        s.users.add(u);
        s.message(u.UserId, 0, 3, "欢迎加入自己人联盟", "注册成功，获得100元联盟奖励，快去邀请好友吧。", 0, s.base + "/page/recommend");
        return u;
    }

    void profile(Store.User u, String nick, int sex, String province, String city, String area, String areaId) {
        if (nick != null) u.NickName = nick;
        if (sex > 0) u.Sex = sex;
        if (areaId != null) {
            u.ProvinceName = province;
            u.CityName = city;
            u.AreaName = area;
            u.areaId = areaId;
        }
        u.HasCompletion = u.NickName != null && !u.NickName.isEmpty() && u.Sex > 0 && u.areaId != null ? 1 : 0;
    }

    private void checkCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code == null || code.isEmpty()) throw fail("请输入验证码");
        if (!code.equals(s.codes.get(key))) throw fail("验证码错误");
        s.codes.remove(key);
    }

    private static boolean same(String sent, String stored) {
        return sent != null && stored != null && sent.equalsIgnoreCase(stored);
    }

    // --- actions

    private LeagueServer.Result getUrl(LeagueServer.Req r) {
        String v = r.text("version");
        if (v != null && !v.isEmpty()) s.appVersionName = v;
        String port = s.base.substring(s.base.lastIndexOf(':') + 1);
        JsonObject j = new JsonObject();
        j.addProperty("api_url", "http://127.0.0.1");
        j.addProperty("api_port", port);
        j.addProperty("pic_url", "http://127.0.0.1");
        j.addProperty("pic_port", port);
        return obj(j, "获取成功");
    }

    private JsonObject entry(String title, String content, String page) {
        JsonObject j = new JsonObject();
        j.addProperty("Title", title);
        j.addProperty("Content", content);
        j.addProperty("LinkUrl", s.base + "/page/" + page);
        return j;
    }

    JsonObject config() {
        JsonObject c = new JsonObject();
        c.add("recommend", entry("我的联盟奖励", "联盟奖励说明", "recommend"));
        c.add("InviteSMS", entry("邀请短信", "我在用自己人联盟，一起来抢金币、夺宝、领分红吧！下载地址：", "invite"));
        c.add("about", entry("关于", "关于自己人联盟", "about"));
        c.add("feedback", entry("意见反馈", "意见反馈", "feedback"));
        c.add("goldrules", entry("抢金币规则", "抢金币规则说明", "goldrules"));
        c.add("onebuyrules", entry("夺宝规则", "夺宝规则说明", "onebuyrules"));
        c.add("welfarerules", entry("分红规则", "分红规则说明", "welfarerules"));
        c.add("groupreward", entry("群赏加粉", "群赏加粉", "groupreward"));
        c.add("registerxy", entry("自己人服务协议", "自己人服务协议", "registerxy"));
        c.add("purse", entry("我的钱包", "我的钱包", "purse"));
        c.add("grouprewardlist", entry("群赏记录", "群赏记录", "grouprewardlist"));
        c.add("grouprewarddetail", entry("群赏说明", "群赏说明", "grouprewarddetail"));
        c.add("inviteshare", entry("邀请好友加入自己人联盟", "注册即得100元联盟奖励，一起来抢金币、夺宝、领分红！", "inviteshare"));
        c.add("redpackshare", entry("我在自己人联盟领到了红包", "分享给好友，再领一个红包！", "redpackshare"));
        return c;
    }

    private LeagueServer.Result getCode(LeagueServer.Req r) {
        String phone = r.text("username");
        int type = r.num("type", 0);
        if (phone == null || phone.isEmpty()) throw fail("请输入手机号");
        boolean exists = s.byPhone(phone) != null;
        if (type == 1 && exists) throw fail("该手机号已注册");
        if (type == 2 && !exists) throw fail("该手机号未注册");
        if (type == 4 && exists) throw fail("该手机号已被绑定");
        // The code is kept only in memory and printed to standard output, and no text message goes
        // to the phone, though the reply says the code was sent.
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.codes.put(phone + "#" + type, code);
        System.out.println("code for " + phone + " type " + type + ": " + code);
        return ok("验证码已发送");
    }

    private LeagueServer.Result register(LeagueServer.Req r) {
        String phone = r.text("username"), password = r.text("password"), referral = r.text("referralcode");
        if (phone == null || phone.isEmpty()) throw fail("请输入手机号");
        if (s.byPhone(phone) != null) throw fail("该手机号已注册");
        if (password == null || password.isEmpty()) throw fail("请输入密码");
        Store.User referrer = null;
        if (referral != null && !referral.isEmpty()) {
            for (Store.User u : s.users) if (referral.equalsIgnoreCase(u.InvitationCode)) referrer = u;
            if (referrer == null) throw fail("邀请码不存在");
        }
        checkCode(phone, 1, r.text("code"));
        Store.User u = createUser(phone, password, referrer);
        u.machineCode = r.text("machinecode");
        return obj(s.userJson(u, u, null), "注册成功");
    }

    private LeagueServer.Result login(LeagueServer.Req r) {
        Store.User u = s.byPhone(r.text("username"));
        if (u == null) throw fail("该手机号未注册");
        if (!same(r.text("password"), u.password)) throw fail("密码错误");
        return obj(s.userJson(u, u, s.newToken(u)), "登录成功");
    }

    private LeagueServer.Result updatePass(LeagueServer.Req r) {
        String phone = r.text("username"), pw = r.text("newpassword");
        Store.User u = s.byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (pw == null || pw.isEmpty()) throw fail("请输入新密码");
        checkCode(phone, 2, r.text("code"));
        u.password = pw;
        return ok("密码已重置，请重新登录");
    }

    private LeagueServer.Result resetPass(LeagueServer.Req r) {
        String pw = r.text("newpassword");
        if (!same(r.text("password"), r.user.password)) throw fail("原密码错误");
        if (pw == null || pw.isEmpty()) throw fail("请输入新密码");
        r.user.password = pw;
        return ok("密码修改成功");
    }

    private LeagueServer.Result updateMobile(LeagueServer.Req r) {
        String phone = r.text("newmobile");
        if (phone == null || phone.isEmpty()) throw fail("请输入手机号");
        if (s.byPhone(phone) != null) throw fail("该手机号已被绑定");
        checkCode(phone, 4, r.text("code"));
        r.user.Mobile = r.user.UserName = phone;
        return ok("手机号绑定成功");
    }

    private LeagueServer.Result setPayPass(LeagueServer.Req r) {
        String pw = r.text("paypass");
        if (pw == null || pw.isEmpty()) throw fail("请输入支付密码");
        checkCode(r.user.Mobile, 5, r.text("code"));
        r.user.payPassword = pw;
        return ok("支付密码设置成功");
    }

    private LeagueServer.Result updateUserInfo(LeagueServer.Req r) {
        String nick = r.text("nickname");
        int sex = r.num("sex", 0);
        if (nick != null && nick.isEmpty()) throw fail("昵称不能为空");
        if (r.str("sex") != null && sex != 1 && sex != 2) throw fail("性别不正确");
        profile(r.user, nick, sex, r.text("provincename"), r.text("cityname"), r.text("areaname"), r.text("areaid"));
        return ok("保存成功");
    }

    private LeagueServer.Result updateUserIcon(LeagueServer.Req r) {
        if (r.files.isEmpty() || r.files.get(0).length == 0) throw fail("请选择头像");
        r.user.UserIcon = s.saveFile(r.files.get(0));
        JsonObject j = new JsonObject();
        j.addProperty("UserIcon", r.user.UserIcon);
        return obj(j, "头像上传成功");
    }

    private LeagueServer.Result checkMessage(LeagueServer.Req r) {
        int n = 0;
        for (Store.Message m : s.messages) if (m.to == r.user.UserId && !m.read) n++;
        JsonObject j = new JsonObject();
        j.addProperty("msgnum", n);
        return obj(j, "获取成功");
    }

    /** My messages, newest first; the page answered is marked read, and the object is the unread count left (as checkmessage). */
    private LeagueServer.Result myMessages(LeagueServer.Req r) {
        List<Store.Message> mine = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) if (s.messages.get(i).to == r.user.UserId) mine.add(s.messages.get(i));
        LeagueServer.Result res = LeagueServer.page(mine, r);
        List<JsonObject> rows = new ArrayList<>();
        for (Object o : res.rows) {
            Store.Message m = (Store.Message) o;
            m.read = true;
            JsonObject j = Store.GSON.toJsonTree(m).getAsJsonObject();
            Store.Circle c = s.circle(m.circleId);
            if (c != null) j.add("Circles", s.circleJson(c, r.user));
            rows.add(j);
        }
        res.rows = rows;
        res.object = checkMessage(r).object;
        return res;
    }

    private LeagueServer.Result discover(LeagueServer.Req r) {
        String[][] items = {{"一元夺宝", "scare", "/page/onebuyrules", "f0a35e"}, {"抢金币", "gold", "/page/goldrules", "f7ca4d"},
                {"分红", "dividend", "/page/welfarerules", "e2627a"}, {"JS 桥演示", "web", "/page/bridge", "4a90d9"}};
        List<JsonObject> rows = new ArrayList<>();
        for (String[] it : items) {
            String key = "/files/discover_" + it[1] + ".png";
            if (!s.files.containsKey(key)) s.files.put(key, Store.png(Integer.parseInt(it[3], 16), 96, 96));
            JsonObject j = new JsonObject();
            j.addProperty("Name", it[0]);
            j.addProperty("TypeName", it[1]);
            j.addProperty("Image", key);
            j.addProperty("Url", s.base + it[2] + (r.user != null && it[1].equals("web") ? "?token=" + r.token : ""));
            rows.add(j);
        }
        LeagueServer.Result res = ok("获取成功");
        res.rows = rows;
        return res;
    }

    /** The published version, else the app's own (versionCode from the device field, name from geturl). */
    private LeagueServer.Result getVersion(LeagueServer.Req r) {
        JsonObject j = new JsonObject();
        j.addProperty("appPack", r.text("apppack"));
        j.addProperty("forceFlag", 0);
        j.addProperty("forceVersion", 0);
        Store.Version v = s.version;
        if (v != null) {
            j.addProperty("appVername", v.vername);
            j.addProperty("appVersion", v.code);
            j.addProperty("versionMark", "新版本 " + v.vername);
            j.addProperty("appSize", String.format("%.2fM", v.apk.length / 1048576.0));
            j.addProperty("createTime", v.time);
            j.addProperty("appPath", s.base + "/apk/league-" + v.vername + ".apk");
            j.addProperty("appMd5", v.md5);
        } else {
            double code = 0;
            try {
                code = Double.parseDouble(r.device.get("ver").getAsString());
            } catch (RuntimeException ignored) {
                // no device field or no number in it: version 0
            }
            j.addProperty("appVername", s.appVersionName);
            j.addProperty("appVersion", code);
            j.addProperty("versionMark", "已是最新版本");
        }
        return obj(j, "获取成功");
    }
}
