/*
 * Registers circle and contact actions in the constructor, each needing a token, so every handler
 * can use r.user; handlers run under the store lock taken in LeagueServer.api and change the
 * shared Store directly. Friendship is a symmetric pair of sets in s.friends, while follows are
 * one-way; befriend and dealApplying treat request Status 1 as pending, set 2 on acceptance and 0
 * on removal. Praises, comments, forwards and requests queue a message to the affected user, never
 * to the author of a praise, comment or forward on their own circle. Circle lists come newest
 * first, and most lists are paged.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static server.LeagueServer.fail;
import static server.LeagueServer.obj;
import static server.LeagueServer.ok;
import static server.LeagueServer.page;

/**
 * Stand-in server actions (see LeagueServer) for circles and contacts. Circles: friendcircles, myfocuscircles,
 * everycircles, circlesfavlst, usercircles (reply shaped as ContactDetailResponseModel), addcircles (multipart),
 * circlespraise, circlescomment (comment and/or forward), circlecomments, favoritecircles, circlesreport.
 * Contacts: finduser, addfriends, myapplying, dealapplying, getmyfriend, getfocus, focusfriend, userremark,
 * contactsupload. A friends-only circle is seen by its author and the author's friends only.
 */
final class Social {
    private final Store s;

    Social(LeagueServer server) {
        s = server.store;
        server.on("friendcircles", true, r -> circles(r, c -> c.UserId == r.user.UserId || s.isFriend(r.user.UserId, c.UserId)));
        server.on("myfocuscircles", true, r -> circles(r, c -> s.follows(r.user.UserId, c.UserId)));
        server.on("everycircles", true, r -> circles(r, c -> true));
        server.on("circlesfavlst", true, this::favList);
        server.on("usercircles", true, this::userCircles);
        server.on("addcircles", true, this::addCircles);
        server.on("circlespraise", true, r -> {
            Store.Circle c = circle(r);
            boolean on = praise(r.user, c);
            return obj(s.circleJson(c, r.user), on ? "点赞成功" : "已取消点赞");
        });
        server.on("circlescomment", true, this::comment);
        server.on("circlecomments", true, this::commentList);
        server.on("favoritecircles", true, this::favourite);
        server.on("circlesreport", true, r -> {
            if (!circle(r).reports.add(r.user.UserId)) throw fail("您已举报过该说说");
            return ok("举报成功，我们会尽快处理");
        });
        server.on("finduser", true, r -> {
            Store.User u = s.byPhone(r.text("mobile"));
            if (u == null) throw fail("该用户不存在");
            return obj(s.userJson(u, r.user, null), "查找成功");
        });
        server.on("addfriends", true, this::addFriend);
        server.on("myapplying", true, this::myApplying);
        server.on("dealapplying", true, this::dealApplying);
        server.on("getmyfriend", true, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (long id : s.set(s.friends, r.user.UserId)) rows.add(s.contactJson(s.user(id), r.user));
            return page(rows, r);
        });
        server.on("getfocus", true, this::focusList);
        server.on("focusfriend", true, this::focus);
        server.on("userremark", true, r -> {
            Store.User u = target(r);
            String remark = r.text("remark");
            if (remark == null || remark.isEmpty()) s.remarks.remove(r.user.UserId + ":" + u.UserId);
            else s.remarks.put(r.user.UserId + ":" + u.UserId, remark);
            return ok("备注已保存");
        });
        server.on("contactsupload", true, this::uploadContacts);
    }

    // --- helpers shared with the seed

    void befriend(Store.User a, Store.User b) {
        s.set(s.friends, a.UserId).add(b.UserId);
        s.set(s.friends, b.UserId).add(a.UserId);
        // Any pending request between the two, in either direction, is marked accepted, so
        // befriending through addFriend or the seed leaves no open request.
        for (Store.FriendRequest q : s.requests)
            if (q.Status == 1 && (q.from == a.UserId && q.to == b.UserId || q.from == b.UserId && q.to == a.UserId)) q.Status = 2;
    }

    Store.FriendRequest request(Store.User from, Store.User to) {
        Store.FriendRequest q = new Store.FriendRequest();
        q.Id = s.next("request");
        q.from = from.UserId;
        q.to = to.UserId;
        q.CreateTime = Store.now();
        s.requests.add(q);
        s.message(to.UserId, from.UserId, 2, "新的好友请求", s.name(from) + " 请求添加你为好友", 0, null);
        return q;
    }

    Store.Circle post(Store.User u, String text, boolean onlyFriends, long resourceId, byte[]... images) {
        JsonArray imgs = new JsonArray();
        for (byte[] img : images) {
            JsonObject j = new JsonObject();
            j.addProperty("Id", s.next("image"));
            j.addProperty("Img", s.saveFile(img));
            imgs.add(j);
        }
        return add(u, text, onlyFriends, resourceId, imgs.size() == 0 ? null : imgs.toString());
    }

    private Store.Circle add(Store.User u, String text, boolean onlyFriends, long resourceId, String imgs) {
        Store.Circle c = new Store.Circle();
        c.CirclesId = s.next("circle");
        c.UserId = u.UserId;
        c.CirclesTitle = text;
        c.CirclesImg = imgs;
        c.onlyFriends = onlyFriends;
        c.resourceId = resourceId;
        c.CreateTime = Store.now();
        s.circles.add(c);
        return c;
    }

    /** Toggles the user's praise; true when it is now praised. */
    boolean praise(Store.User u, Store.Circle c) {
        if (c.praises.remove(u.UserId)) return false;
        c.praises.add(u.UserId);
        if (c.UserId != u.UserId) s.message(c.UserId, u.UserId, 1, s.name(u) + " 赞了你的说说", c.CirclesTitle, c.CirclesId, null);
        return true;
    }

    Store.Comment comment(Store.User u, Store.Circle c, String text, long replyId) {
        Store.Comment reply = null;
        for (Store.Comment x : s.comments) if (replyId > 0 && x.Id == replyId && x.CirclesId == c.CirclesId) reply = x;
        if (replyId > 0 && reply == null) throw fail("回复的评论不存在");
        Store.Comment m = new Store.Comment();
        m.Id = s.next("comment");
        m.CirclesId = c.CirclesId;
        m.UserId = u.UserId;
        m.CommentContent = text;
        m.CreateTime = Store.now();
        if (reply != null) {
            m.ReplayId = reply.Id;
            m.ReplayUserId = reply.UserId;
            // The replied-to user is messaged only when neither the commenter nor the circle's
            // author, who is messaged below, so nobody gets two messages.
            if (reply.UserId != u.UserId && reply.UserId != c.UserId)
                s.message(reply.UserId, u.UserId, 1, s.name(u) + " 回复了你的评论", text, c.CirclesId, null);
        }
        s.comments.add(m);
        if (c.UserId != u.UserId) s.message(c.UserId, u.UserId, 1, s.name(u) + " 评论了你的说说", text, c.CirclesId, null);
        return m;
    }

    // --- circles

    private Store.Circle circle(LeagueServer.Req r) {
        Store.Circle c = s.circle(r.lng("circlesid", 0));
        if (c == null || !s.visible(c, r.user)) throw fail("说说不存在或已删除");
        return c;
    }

    private Store.User target(LeagueServer.Req r) {
        Store.User u = s.user(r.lng("userid", 0));
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private List<JsonObject> circleRows(Store.User viewer, Predicate<Store.Circle> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.circles.size() - 1; i >= 0; i--) {
            Store.Circle c = s.circles.get(i);
            if (s.visible(c, viewer) && p.test(c)) rows.add(s.circleJson(c, viewer));
        }
        return rows;
    }

    private LeagueServer.Result circles(LeagueServer.Req r, Predicate<Store.Circle> p) {
        return page(circleRows(r.user, p), r);
    }

    private LeagueServer.Result favList(LeagueServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        List<Long> favs = s.favourites.containsKey(r.user.UserId) ? s.favourites.get(r.user.UserId) : new ArrayList<Long>();
        for (int i = favs.size() - 1; i >= 0; i--) {
            Store.Circle c = s.circle(favs.get(i));
            if (c != null && s.visible(c, r.user)) rows.add(s.circleJson(c, r.user));
        }
        return page(rows, r);
    }

    /** A user's header (UserModel with the viewer's relation and remark) and circles, as ContactDetailResponseModel. */
    private LeagueServer.Result userCircles(LeagueServer.Req r) {
        Store.User u = target(r);
        LeagueServer.Result res = page(circleRows(r.user, c -> c.UserId == u.UserId), r);
        res.object = s.userJson(u, r.user, null);
        return res;
    }

    private LeagueServer.Result addCircles(LeagueServer.Req r) {
        String text = r.text("circlestitle");
        if ((text == null || text.isEmpty()) && r.files.isEmpty()) throw fail("请输入内容或选择图片");
        Store.Circle c = post(r.user, text, r.num("onlyfrients", 0) == 1, r.lng("resourcecircleid", 0),
                r.files.toArray(new byte[0][]));
        return obj(s.circleJson(c, r.user), "发布成功");
    }

    private LeagueServer.Result comment(LeagueServer.Req r) {
        Store.Circle c = circle(r);
        String text = r.text("comment");
        boolean hasText = text != null && !text.isEmpty(), forward = r.num("forward", 0) == 1;
        if (!hasText && !forward) throw fail("请输入评论内容");
        if (hasText) comment(r.user, c, text, r.lng("replayid", 0));
        if (forward) {
            c.ForwardNum++;
            Store.User author = s.user(c.UserId);
            // The forward is a new circle by the forwarder that keeps the original's visibility
            // and pictures and points back to it through resourceId.
            add(r.user, "//@" + s.name(author) + "：" + (c.CirclesTitle == null ? "" : c.CirclesTitle), c.onlyFriends, c.CirclesId, c.CirclesImg);
            if (c.UserId != r.user.UserId) s.message(c.UserId, r.user.UserId, 1, s.name(r.user) + " 转发了你的说说", c.CirclesTitle, c.CirclesId, null);
        }
        return ok(hasText && forward ? "评论并转发成功" : forward ? "转发成功" : "评论成功");
    }

    private LeagueServer.Result commentList(LeagueServer.Req r) {
        Store.Circle c = circle(r);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Comment m : s.comments) {
            if (m.CirclesId != c.CirclesId) continue;
            JsonObject j = Store.GSON.toJsonTree(m).getAsJsonObject();
            Store.User u = s.user(m.UserId), to = s.user(m.ReplayUserId);
            j.addProperty("NickName", s.name(u));
            if (u.UserIcon != null) j.addProperty("UserIcon", u.UserIcon);
            if (to != null) j.addProperty("ReplayNickName", s.name(to));
            rows.add(j);
        }
        return page(rows, r);
    }

    private LeagueServer.Result favourite(LeagueServer.Req r) {
        Store.Circle c = circle(r);
        List<Long> favs = s.favourites.get(r.user.UserId);
        if (favs == null) s.favourites.put(r.user.UserId, favs = new ArrayList<>());
        if (favs.remove(c.CirclesId)) return ok("已取消收藏");
        favs.add(c.CirclesId);
        return ok("收藏成功");
    }

    // --- contacts

    private LeagueServer.Result addFriend(LeagueServer.Req r) {
        Store.User u = target(r), me = r.user;
        if (u.UserId == me.UserId) throw fail("不能添加自己为好友");
        if (s.isFriend(me.UserId, u.UserId)) throw fail("你们已经是好友了");
        for (Store.FriendRequest q : s.requests) {
            if (q.Status != 1) continue;
            if (q.from == me.UserId && q.to == u.UserId) return ok("好友请求已发送，请等待对方同意");
            if (q.from == u.UserId && q.to == me.UserId) {
                befriend(me, u);
                return ok("你们已经成为好友");
            }
        }
        request(me, u);
        return ok("好友请求已发送");
    }

    private LeagueServer.Result myApplying(LeagueServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.requests.size() - 1; i >= 0; i--) {
            Store.FriendRequest q = s.requests.get(i);
            if (q.to != r.user.UserId || q.Status == 0) continue;
            Store.User u = s.user(q.from);
            JsonObject j = new JsonObject();
            j.addProperty("Id", q.Id);
            j.addProperty("UserId", u.UserId);
            j.addProperty("UserName", u.UserName);
            j.addProperty("NickName", s.name(u));
            if (u.UserIcon != null) j.addProperty("UserIcon", u.UserIcon);
            j.addProperty("Status", q.Status);
            j.addProperty("FriendNum", s.set(s.friends, u.UserId).size());
            j.addProperty("FansNum", s.fans(u.UserId));
            rows.add(j);
        }
        return page(rows, r);
    }

    /** status 2: id is a request to me, accepted. status 0: id is a user; requests between us and the friendship end. */
    private LeagueServer.Result dealApplying(LeagueServer.Req r) {
        long id = r.lng("id", 0);
        Store.User me = r.user;
        if (r.num("status", 0) == 2) {
            for (Store.FriendRequest q : s.requests) {
                if (q.Id != id || q.to != me.UserId || q.Status != 1) continue;
                Store.User from = s.user(q.from);
                befriend(me, from);
                s.message(from.UserId, me.UserId, 2, "好友请求已通过", s.name(me) + " 已同意你的好友请求", 0, null);
                return ok("已添加为好友");
            }
            throw fail("好友请求不存在");
        }
        Store.User u = s.user(id);
        if (u == null) throw fail("用户不存在");
        for (Store.FriendRequest q : s.requests)
            if (q.from == me.UserId && q.to == id || q.from == id && q.to == me.UserId) q.Status = 0;
        s.set(s.friends, me.UserId).remove(id);
        s.set(s.friends, id).remove(me.UserId);
        return ok("已删除");
    }

    /** type 1: users I follow (AttentionUserId = the followed); type 2: my fans. */
    private LeagueServer.Result focusList(LeagueServer.Req r) {
        int type = r.num("type", 1);
        List<JsonObject> rows = new ArrayList<>();
        for (Store.User u : s.users) {
            boolean in = type == 2 ? s.follows(u.UserId, r.user.UserId) : s.follows(r.user.UserId, u.UserId);
            if (!in) continue;
            JsonObject j = s.contactJson(u, r.user);
            j.addProperty("AttentionUserId", type == 2 ? r.user.UserId : u.UserId);
            rows.add(j);
        }
        return page(rows, r);
    }

    private LeagueServer.Result focus(LeagueServer.Req r) {
        Store.User u = target(r);
        if (u.UserId == r.user.UserId) throw fail("不能关注自己");
        Set<Long> mine = s.set(s.follows, r.user.UserId);
        boolean on = !mine.remove(u.UserId);
        if (on) mine.add(u.UserId);
        return obj(s.userJson(u, r.user, null), on ? "关注成功" : "已取消关注");
    }

    /**
     * The phone book (param mobiles: JSON array, or a string holding one, of {name, phone} or of numbers) marked per
     * number: FriendType 1 friend, 2 I follow, 3 follows me, 4 member without relation, 0 not a member.
     */
    private LeagueServer.Result uploadContacts(LeagueServer.Req r) {
        JsonElement e = r.data.get("mobiles");
        try {
            if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
        } catch (RuntimeException x) {
            throw fail("通讯录格式错误");
        }
        if (e == null || !e.isJsonArray()) throw fail("通讯录格式错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement c : e.getAsJsonArray()) {
            String name = null, phone;
            if (c.isJsonObject()) {
                JsonObject o = c.getAsJsonObject();
                name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : null;
                phone = o.has("phone") && !o.get("phone").isJsonNull() ? o.get("phone").getAsString() : "";
            } else {
                phone = c.getAsString();
            }
            phone = phone.replaceAll("[^0-9]", "");
            // For example "+86 138 0000 0001" becomes 8613800000001 (13 digits) and then
            // 13800000001.
            if (phone.length() == 13 && phone.startsWith("86")) phone = phone.substring(2);
            if (phone.isEmpty()) continue;
            Store.User u = s.byPhone(phone);
            JsonObject j = u == null ? new JsonObject() : s.contactJson(u, r.user);
            j.addProperty("UserName", phone);
            if (name != null) j.addProperty("Name", name);
            long me = r.user.UserId;
            j.addProperty("FriendType", u == null ? 0 : s.isFriend(me, u.UserId) ? 1 : s.follows(me, u.UserId) ? 2
                    : s.follows(u.UserId, me) ? 3 : 4);
            rows.add(j);
        }
        LeagueServer.Result res = ok("通讯录已同步");
        res.rows = rows;
        return res;
    }
}
