package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (which cannot be had): a small working server used by the README start command and
 * by the tests. It listens on 127.0.0.1, keeps all state in memory (Store) and does the real work of every action
 * the app sends to POST /API/ServiceHandler.ashx (form fields action, signature, data = JSON of the params, device;
 * multipart/form-data for the uploads updateusericon and addcircles). The signature is not checked. Replies are
 * {code, message, totalcount, object, rows}: 12000 success, 12002 missing or unknown token on an action that needs
 * one, 12001 any other failure with a Chinese message the app shows. Actions: Accounts (account, config, messages,
 * discover, version), Social (circles, contacts), Commerce (gold, scare, bonus, union, group reward, payment).
 * GET serves the stored pictures (/files/..), a published apk (/apk/..) and the plain pages (Pages, /page/..).
 * Payments by balance (0), 夺宝券 (1, scare only) and gold (4) are checked against the pay password and done;
 * WeChat (2) and Alipay (3) answer a pay order that the SDK stand-ins refuse, so those orders stay unpaid.
 *
 * Seed (start(port) or start(port, true)); all passwords and pay passwords are "123456" (the app sends MD5 hex):
 *   user 1  13800000001  张三  男 广东 深圳 南山区  balance 1000, gold 500, 夺宝券 20, union reward 1200, code LM0001
 *   user 2  13800000002  李四  女 北京 北京 朝阳区  balance 200, gold 100, 夺宝券 5, referred by user 1
 *   user 3  13800000003  王五  男 上海 上海 浦东新区 balance 50
 *   user 4  13800000004  (no nickname yet: HasCompletion 0, no pay password)
 *   friends 1-2; follows 1->3, 3->1, 3->2; pending friend requests 4->1 and 3->2
 *   circles: 1 (two pictures), 1 (text), 2 (friends only, one picture), 3 (one picture) with praises and comments;
 *   messages to user 1 (welcome, friend request, praises, comment, scare prize); discover rows 夺宝 (TypeName "scare"),
 *   抢金币 ("gold"), 分红 ("dividend"), JS 桥演示 ("web"); gold products 3 ongoing, 2 upcoming, 1 finished;
 *   scare products 4 ongoing, 1 drawn (won by user 1, prize not claimed yet); a few red-packet bonuses.
 * start(port, false) starts empty. Verification codes are printed ("code for 13800000000 type 1: 123456") and
 * readable with code(phone, type). Tests: publishVersion(..) offers an update; credit(..) adds funds;
 * addGold(..) and addScare(..) add products.
 */
public final class LeagueServer {
    static final int OK = 12000, ERROR = 12001, NO_TOKEN = 12002;

    /** An action's parsed request: params (data), uploaded files, device, and the user behind the token. */
    static final class Req {
        final JsonObject data, device;
        final List<byte[]> files;
        String token;
        Store.User user;

        Req(JsonObject data, JsonObject device, List<byte[]> files) {
            this.data = data;
            this.device = device;
            this.files = files;
        }

        /** A param as text; numbers, strings and JSON values all accepted. */
        String str(String k) {
            JsonElement e = data.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String text(String k) {
            String s = str(k);
            return s == null ? null : s.trim();
        }

        double dbl(String k, double def) {
            String s = text(k);
            if (s == null || s.isEmpty()) return def;
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        long lng(String k, long def) {
            return (long) dbl(k, def);
        }

        int num(String k, int def) {
            return (int) dbl(k, def);
        }
    }

    static final class Result {
        int code = OK, totalcount;
        String message = "操作成功";
        Object object;
        List<?> rows;
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Action {
        Result run(Req r);
    }

    static Fail fail(String message) {
        return new Fail(ERROR, message);
    }

    static Result ok(String message) {
        Result r = new Result();
        r.message = message;
        return r;
    }

    static Result obj(Object o, String message) {
        Result r = ok(message);
        r.object = o;
        return r;
    }

    /** One page of a list (currentpage from 1, pagesize default 10); totalcount is the whole list's size. */
    static Result page(List<?> all, Req q) {
        int size = Math.max(1, q.num("pagesize", 10));
        int from = (int) Math.min((Math.max(1, q.num("currentpage", 1)) - 1) * (long) size, all.size());
        Result r = ok("获取成功");
        r.rows = new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + (long) size)));
        r.totalcount = all.size();
        return r;
    }

    final Store store = new Store();
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    final Accounts accounts = new Accounts(this);
    final Social social = new Social(this);
    final Commerce commerce = new Commerce(this);

    void on(String action, boolean tokenNeeded, Action a) {
        actions.put(action, a);
        needsToken.put(action, tokenNeeded);
    }

    public static LeagueServer start(int port) throws IOException {
        return start(port, true);
    }

    public static LeagueServer start(int port, boolean seed) throws IOException {
        LeagueServer s = new LeagueServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.store.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        if (seed) s.seed();
        s.executor = Executors.newCachedThreadPool();
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Makes getversion offer this version, its bytes served at appPath (GET /apk/..) with their MD5 as appMd5. */
    public void publishVersion(String vername, int code, byte[] apk) {
        synchronized (store) {
            Store.Version v = new Store.Version();
            v.vername = vername;
            v.code = code;
            v.apk = apk;
            v.md5 = md5(apk);
            v.time = System.currentTimeMillis();
            store.version = v;
        }
    }

    /** The verification code last sent to a phone for a type (1 register, 2 password, 4 mobile, 5 pay password). */
    public String code(String phone, int type) {
        synchronized (store) {
            return store.codes.get(phone + "#" + type);
        }
    }

    /** Adds a user with this password and, given a nickname, a complete profile (as register and updateuserinfo do). */
    public void addUser(String phone, String password, String nickName) {
        synchronized (store) {
            Store.User u = accounts.createUser(phone, md5(password.getBytes(StandardCharsets.UTF_8)), null);
            if (nickName != null) accounts.profile(u, nickName, 1, "广东省", "深圳市", "南山区", "440305");
        }
    }

    /** Adds funds to a user (there is no way to top up through the refused SDK payments). */
    public void credit(String phone, float balance, float gold, int vouchers, float unionReward) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            u.Balance += balance;
            u.Gold += gold;
            u.RatRace += vouchers;
            u.UnionReardBalance += unionReward;
        }
    }

    /** Tests: a contact relation between two users: "friend", "follow" (a follows b) or "request" (a asks b). */
    public void relate(String a, String kind, String b) {
        synchronized (store) {
            Store.User u = store.byPhone(a), v = store.byPhone(b);
            if (kind.equals("friend")) social.befriend(u, v);
            else if (kind.equals("follow")) store.set(store.follows, u.UserId).add(v.UserId);
            else social.request(u, v);
        }
    }

    /** Tests: a public circle of the user with this text and this many pictures. */
    public void post(String phone, String text, int pictures) {
        synchronized (store) {
            byte[][] images = new byte[pictures][];
            for (int i = 0; i < pictures; i++) images[i] = Store.png(0x7fb3d5, 32, 32);
            social.post(store.byPhone(phone), text, false, 0, images);
        }
    }

    /** Tests: adds an ongoing gold product (unit price, shares) or scare product (1 per share) and returns its id. */
    public long addGold(String title, int salePrice, int total) {
        synchronized (store) {
            return commerce.addGold(title, salePrice, total, 10, 7, System.currentTimeMillis() - 60000, 0xf7ca4d).ProductId;
        }
    }

    public long addScare(String title, float marketPrice, int total) {
        synchronized (store) {
            return commerce.addScare(title, title, marketPrice, total, System.currentTimeMillis() - 60000, 0xf0a35e).ProductId;
        }
    }

    public static void main(String[] args) throws IOException {
        LeagueServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("League stand-in server listening on " + s.baseUrl() + " (POST /API/ServiceHandler.ashx, pages "
                + s.baseUrl() + "/page/index); users 13800000001..13800000004, password 123456");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // --- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("/+", "/");
            if ("POST".equals(ex.getRequestMethod()) && path.equalsIgnoreCase("/API/ServiceHandler.ashx")) {
                Result r = api(ex);
                JsonObject j = new JsonObject();
                j.addProperty("code", r.code);
                j.addProperty("message", r.message);
                j.addProperty("totalcount", r.rows != null && r.totalcount == 0 ? r.rows.size() : r.totalcount);
                j.add("object", Store.GSON.toJsonTree(r.object));
                j.add("rows", Store.GSON.toJsonTree(r.rows == null ? new ArrayList<>() : r.rows));
                send(ex, 200, "application/json; charset=utf-8", j.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body;
            String type = "text/html; charset=utf-8";
            synchronized (store) {
                body = store.files.get(path);
                if (body != null) type = path.endsWith("png") ? "image/png" : path.endsWith("gif") ? "image/gif" : "image/jpeg";
                else if (path.startsWith("/apk/") && store.version != null) {
                    body = store.version.apk;
                    type = "application/vnd.android.package-archive";
                } else {
                    String html = Pages.render(this, path, query(ex.getRequestURI().getRawQuery()));
                    body = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                }
            }
            if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, type, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private Result api(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        List<byte[]> files = new ArrayList<>();
        if (contentType.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) multipart(body, m.group(1), fields, files);
        } else {
            fields = query(new String(body, StandardCharsets.ISO_8859_1));
        }
        String action = fields.get("action");
        try {
            Req q = new Req(json(fields.get("data")), json(fields.get("device")), files);
            Action a = action == null ? null : actions.get(action.trim());
            if (a == null) throw fail("未知的接口：" + action);
            synchronized (store) {
                q.token = q.text("token");
                q.user = store.byToken(q.token);
                commerce.settle();
                if (needsToken.get(action.trim()) && q.user == null) throw new Fail(NO_TOKEN, "登录已失效，请重新登录");
                return a.run(q);
            }
        } catch (Fail f) {
            Result r = ok(f.getMessage());
            r.code = f.code;
            return r;
        }
    }

    private static JsonObject json(String s) {
        if (s == null || s.trim().isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw fail("数据格式错误");
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            try {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw fail("参数错误");
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart body: parts with a filename go to files (in order), the others to fields. */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, List<byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (head.toLowerCase().contains("filename=")) files.add(content);
            else if (name.find()) fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // --- seed (documented at the top of this file)

    private void seed() {
        String pw = md5("123456".getBytes(StandardCharsets.UTF_8));
        Store s = store;
        Store.User u1 = accounts.createUser("13800000001", pw, null), u2 = accounts.createUser("13800000002", pw, u1),
                u3 = accounts.createUser("13800000003", pw, null), u4 = accounts.createUser("13800000004", pw, null);
        accounts.profile(u1, "张三", 1, "广东省", "深圳市", "南山区", "440305");
        accounts.profile(u2, "李四", 2, "北京市", "北京市", "朝阳区", "110105");
        accounts.profile(u3, "王五", 1, "上海市", "上海市", "浦东新区", "310115");
        u1.UserIcon = s.saveFile(Store.png(0x4a90d9, 96, 96));
        u2.UserIcon = s.saveFile(Store.png(0xe2627a, 96, 96));
        u3.UserIcon = s.saveFile(Store.png(0x5bb36a, 96, 96));
        commerce.seed(u1, u2, u3);
        u1.Balance = 1000;
        u1.Gold = 500;
        u1.RatRace = 20;
        u1.UnionReardBalance = 1200;
        u1.InvitationCode = "LM0001";
        u2.Balance = 200;
        u2.Gold = 100;
        u2.RatRace = 5;
        u3.Balance = 50;
        for (Store.User u : new Store.User[]{u1, u2, u3}) u.payPassword = pw;
        social.befriend(u1, u2);
        s.set(s.follows, u1.UserId).add(u3.UserId);
        s.set(s.follows, u3.UserId).add(u1.UserId);
        s.set(s.follows, u3.UserId).add(u2.UserId);
        social.request(u4, u1);
        social.request(u3, u2);
        Store.Circle c1 = social.post(u1, "周末去爬山，风景很好！", false, 0, Store.png(0x7fb3d5, 320, 240), Store.png(0xa9cce3, 320, 240));
        social.post(u1, "今天的晚饭自己做的，味道不错。", false, 0);
        Store.Circle c3 = social.post(u2, "只给好友看的照片", true, 0, Store.png(0xf5b7b1, 320, 240));
        Store.Circle c4 = social.post(u3, "新店开业，欢迎大家来捧场。", false, 0, Store.png(0xf9e79f, 320, 240));
        social.praise(u2, c1);
        social.praise(u3, c1);
        social.praise(u1, c3);
        social.praise(u1, c4);
        social.comment(u2, c1, "好美的风景！", 0);
        social.comment(u1, c3, "拍得真好", 0);
        s.favourites.put(u1.UserId, new ArrayList<>(Collections.singletonList(c4.CirclesId)));
    }
}
