/*
 * Keeps the lists and maps that record users, login tokens, friend and follow relations, circles
 * with their comments, messages, products, orders, bonuses and uploaded files, and answers lookups
 * by scanning those lists in order. Each new id comes from next(kind), a separate counter per kind
 * that starts at 1, and set() creates a friend or follow set the first time an id is asked for.
 * userJson, contactJson and circleJson turn an entity into JSON with Gson, then add counts worked
 * out from the stored relations, comments and praises, and flags that depend on the viewer.
 * saveFile picks a file extension from the first bytes of the upload and keeps the data under a
 * numbered path. png builds a one-colour RGB image and writes its three chunks with CRC32
 * checksums.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The in-memory state of the stand-in server (see LeagueServer): users, tokens, codes, relations, circles, messages,
 * products, orders, bonuses and stored files. Field names of the entity classes are the JSON names the app's model
 * classes read; transient fields stay on the server. Not thread-safe by itself: LeagueServer runs every action while
 * holding this object's lock.
 */
final class Store {
    static final Gson GSON = new Gson();

    static final class User {
        long UserId;
        String UserName, Mobile, UserIcon, NickName, InvitationCode, CityName, ProvinceName, AreaName, CreateTime;
        int Sex, RatRace, HasCompletion, UnionReardStatus, RecommandNum;
        float Gold, Balance, UnionReardBalance;
        Identity Identity;
        transient String password, payPassword, areaId, machineCode;
        transient long referrer;
        transient int bonusStatus = 1;
    }

    static final class Identity {
        int AuditStatus, BankAreaId;
        String BankName, BankCard, Branches, IDCard, RealName;
    }

    static final class Circle {
        long CirclesId, UserId;
        String CirclesTitle, CirclesImg, CreateTime;
        int ForwardNum;
        transient boolean onlyFriends;
        transient long resourceId;
        transient Set<Long> praises = new LinkedHashSet<>(), reports = new LinkedHashSet<>();
    }

    static final class Comment {
        long Id, CirclesId, ReplayId, ReplayUserId, UserId;
        String CommentContent, CreateTime;
    }

    static final class FriendRequest {
        long Id, from, to;
        int Status = 1;
        String CreateTime;
    }

    static final class Message {
        long Id, UserId;
        String Title, MsgContent, CreateTime, LinkUrl;
        int MessageType;
        transient long to, circleId;
        transient boolean read;
    }

    static final class GoldProduct {
        long ProductId;
        String Title, ProductPic, StartTime, WinnersUserName, LotteryTime;
        int ReturnDate, ProductAmount, SalePrice, WinningGold, TotalNumber, RemainingNumber, UseTime;
        transient long start;
        transient boolean drawn;
    }

    static final class GoldOrder {
        String OrderId, ProductUrl, StartTime, EndDate, LuckNumber, CreateTime, Title;
        long UserId;
        int BuyAmount, ProductAmount, WinningGold, ReturnDate, OrderState, IsWinner = 2, HasRedeem;
        transient long productId, endMillis;
        transient int num, payType;
    }

    static final class ScareProduct {
        long ProductId;
        String Title, ProductImg, GoodsDescription, WinnersNumber, StartTime, LotteryTime;
        float SalePrice, MarketPrice, DiscountGoldPrice;
        int TotalNumber, RemainingNumber, CurrentPeriods;
        transient long start;
        transient boolean drawn;
    }

    static final class ScareOrder {
        String OrderId, OrderTitle, LotteryTime, LuckNumber, ProductUrl, ProductImg, CreateTime, ReceiveAddress;
        int OrderState, IsWinner = 2, ProductId, CurrentPeriods, BuyAmount, BuyNumber, MarketPrice, WinnerType,
                PaymentType, ReceiveAreaId;
        float DiscountGoldPrice;
        transient long userId, seq;
    }

    static final class Bonus {
        int Type, RatRaceNum;
        float Amount;
        String CreateTime;
        transient long userId;
    }

    /** A version published by a test (LeagueServer.publishVersion). */
    static final class Version {
        String vername, md5;
        int code;
        byte[] apk;
        long time;
    }

    final Random random = new Random(20160801L);
    final Map<String, Long> counters = new HashMap<>();
    String base = "http://127.0.0.1";
    String appVersionName = "";
    Version version;

    final List<User> users = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, Set<Long>> friends = new HashMap<>(), follows = new HashMap<>();
    final Map<String, String> remarks = new HashMap<>();
    final List<FriendRequest> requests = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Long, List<Long>> favourites = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<GoldProduct> goldProducts = new ArrayList<>();
    final List<GoldOrder> goldOrders = new ArrayList<>();
    final List<ScareProduct> scareProducts = new ArrayList<>();
    final List<ScareOrder> scareOrders = new ArrayList<>();
    final List<Bonus> bonuses = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    long next(String kind) {
        long n = counters.containsKey(kind) ? counters.get(kind) + 1 : 1;
        counters.put(kind, n);
        return n;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    // --- users and relations

    User user(long id) {
        for (User u : users) if (u.UserId == id) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.Mobile)) return u;
        return null;
    }

    User byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(u.UserId * 7919 + next("token"));
        tokens.put(t, u.UserId);
        return t;
    }

    Set<Long> set(Map<Long, Set<Long>> m, long id) {
        Set<Long> s = m.get(id);
        if (s == null) m.put(id, s = new LinkedHashSet<>());
        return s;
    }

    boolean isFriend(long a, long b) {
        return set(friends, a).contains(b);
    }

    boolean follows(long follower, long followee) {
        return set(follows, follower).contains(followee);
    }

    int fans(long id) {
        int n = 0;
        for (Set<Long> s : follows.values()) if (s.contains(id)) n++;
        return n;
    }

    String remark(long owner, long target) {
        return remarks.get(owner + ":" + target);
    }

    String name(User u) {
        return u.NickName != null && !u.NickName.isEmpty() ? u.NickName : u.UserName;
    }

    /** The user as the app's UserModel, with the counts and the viewer's relation; Token only when given. */
    JsonObject userJson(User u, User viewer, String token) {
        JsonObject j = GSON.toJsonTree(u).getAsJsonObject();
        j.addProperty("FirendNum", set(friends, u.UserId).size());
        j.addProperty("FansNum", fans(u.UserId));
        if (viewer != u) for (String k : new String[]{"Balance", "Gold", "RatRace", "UnionReardBalance", "Identity"}) j.remove(k);
        if (viewer != null) {
            j.addProperty("IsFriend", isFriend(viewer.UserId, u.UserId) ? 1 : 0);
            j.addProperty("MyFocus", follows(viewer.UserId, u.UserId) ? 1 : 0);
            j.addProperty("FocusMe", follows(u.UserId, viewer.UserId) ? 1 : 0);
            String r = remark(viewer.UserId, u.UserId);
            if (r != null) j.addProperty("Remark", r);
        }
        if (token != null) j.addProperty("Token", token);
        return j;
    }

    /** The user as a contact row (UserDbModel); a remark shows as "NickName(remark)". */
    JsonObject contactJson(User u, User viewer) {
        JsonObject j = new JsonObject();
        j.addProperty("UserId", u.UserId);
        j.addProperty("UserName", u.UserName);
        String r = remark(viewer.UserId, u.UserId);
        j.addProperty("NickName", r == null ? name(u) : name(u) + "(" + r + ")");
        if (u.UserIcon != null) j.addProperty("UserIcon", u.UserIcon);
        j.addProperty("IsFriend", isFriend(viewer.UserId, u.UserId) ? 1 : 0);
        j.addProperty("MyFocus", follows(viewer.UserId, u.UserId) ? 1 : 0);
        j.addProperty("FocusMe", follows(u.UserId, viewer.UserId) ? 1 : 0);
        return j;
    }

    void message(long to, long from, int type, String title, String content, long circleId, String link) {
        Message m = new Message();
        m.Id = next("message");
        m.to = to;
        m.UserId = from;
        m.MessageType = type;
        m.Title = title;
        m.MsgContent = content;
        m.circleId = circleId;
        m.LinkUrl = link;
        m.CreateTime = now();
        messages.add(m);
    }

    // --- circles

    Circle circle(long id) {
        for (Circle c : circles) if (c.CirclesId == id) return c;
        return null;
    }

    boolean visible(Circle c, User viewer) {
        return !c.onlyFriends || (viewer != null && (c.UserId == viewer.UserId || isFriend(c.UserId, viewer.UserId)));
    }

    int commentCount(long circleId) {
        int n = 0;
        for (Comment c : comments) if (c.CirclesId == circleId) n++;
        return n;
    }

    /** The circle as the app's CircleModel: author, counts and the viewer's praise. */
    JsonObject circleJson(Circle c, User viewer) {
        JsonObject j = GSON.toJsonTree(c).getAsJsonObject();
        User a = user(c.UserId);
        if (a != null) {
            j.addProperty("NickName", name(a));
            if (a.UserIcon != null) j.addProperty("UserIcon", a.UserIcon);
        }
        j.addProperty("PraiseNum", c.praises.size());
        j.addProperty("Comment", commentCount(c.CirclesId));
        j.addProperty("HasPraise", viewer != null && c.praises.contains(viewer.UserId) ? 1 : 0);
        return j;
    }

    // --- files

    /** Keeps uploaded bytes and answers the path they are served under (GET). */
    String saveFile(byte[] data) {
        String ext = data.length > 1 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 ? "jpg"
                : data.length > 1 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "png"
                : data.length > 2 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' ? "gif" : "jpg";
        String path = "/files/" + next("file") + "." + ext;
        files.put(path, data);
        return path;
    }

    /** A plain one-colour PNG (seed pictures). */
    static byte[] png(int rgb, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) idat.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", idat.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }
}
