// Part of the stand-in for the app's API server (see ApiServer): people. Lists come from the other
// registered users (user_list, recommendedlist, prefectures by home town), likes, visits (recorded by
// /user/info), blacklist, greetings, reports, feedback, events, chat contacts, test messages.
package com.marryyou.apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.marryyou.apiserver.ApiServer.err;
import static com.marryyou.apiserver.ApiServer.needLogin;
import static com.marryyou.apiserver.ApiServer.ok;

class PeopleHandlers {

    static void register(ApiServer s) {
        s.on("/user/user_list", r -> {
            User me = r.user();
            List<User> list = new ArrayList<>();
            for (User u : others(s, me, r.p("gender"))) {
                if (r.p("query_uid").isEmpty() ? matches(u, r) : r.p("query_uid").equals(u.uid)) { // the search by id
                    list.add(u);
                }
            }
            return ok(s.userList(list, me, r));
        });
        s.on("/user/recommendedlist", r -> {
            User me = r.user();
            if (me == null && r.i("page", 1) > 1) {
                return err(3291, "请先登录"); // visitors see the first page only; the app opens its login prompt
            }
            List<User> list = new ArrayList<>();
            int recommended = 0;
            for (User u : others(s, me, r.p("gender"))) {
                if (!u.base.containsKey("birthday")) {
                    continue; // finished profiles only: the app shows each one's age from the birthday
                }
                if (u.recommended) {
                    list.add(recommended++, u);
                } else {
                    list.add(u);
                }
            }
            JSONObject items = s.userList(list, me, r);
            items.put("timestamp", items.remove("max_time"));
            items.put("recommend_count", recommended);
            return ok(items);
        });
        s.on("/user/apply_recommend", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (me.recommended) {
                return err(3101, "你已申请推荐");
            }
            me.recommended = true;
            return ok();
        });
        // prefectures: the home towns (abode) of the registered users
        s.on("/user/prefecture_list", r -> {
            User me = r.user();
            Map<String, List<User>> byAbode = byAbode(s, me);
            JSONArray list = new JSONArray();
            for (Map.Entry<String, List<User>> e : byAbode.entrySet()) {
                JSONObject p = new JSONObject(true);
                p.put("pid", e.getKey());
                p.put("title", e.getKey());
                p.put("content", e.getValue().size() + "位会员");
                JSONObject img = new JSONObject();
                User first = e.getValue().get(0);
                img.put("url", first.avatar(s).getJSONObject("img").getString("url"));
                p.put("image", img);
                list.add(p);
            }
            JSONObject items = new JSONObject();
            items.put("prefecture", list);
            return ok(items);
        });
        s.on("/user/user_prefecture_list", r -> {
            User me = r.user();
            List<User> list = byAbode(s, me).get(r.p("pid"));
            List<User> chosen = new ArrayList<>();
            if (list != null) {
                for (User u : list) {
                    if (r.p("gender").isEmpty() || !r.p("gender").equals(u.gender())) { // the viewer's own gender, as in the other lists
                        chosen.add(u);
                    }
                }
            }
            return ok(s.userList(chosen, me, r));
        });
        s.on("/user/greet_user", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            if (to == null || to == me) {
                return err(3001, "该用户不存在");
            }
            if (to.blacklist.containsKey(me.uid)) {
                return err(-20001, "对方已将你加入黑名单");
            }
            if (to.greetedBy.containsKey(me.uid)) {
                return err(3102, "你已经和TA打过招呼了");
            }
            to.greetedBy.put(me.uid, ApiServer.now());
            return ok();
        });
        s.on("/user/like", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            if (to == null || to == me) {
                return err(3001, "该用户不存在");
            }
            if (me.likes.containsKey(to.uid)) {
                return err(-20004, "你已经喜欢过TA了");
            }
            me.likes.put(to.uid, ApiServer.now());
            if (to.likes.containsKey(me.uid)) {
                return err(-20004, "你们互相喜欢了"); // the app's mutual-like answer: liked, and the mutual-like screen
            }
            return ok();
        });
        s.on("/user/unlike", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (me.likes.remove(r.p("to_uid")) == null) {
                return err(3103, "你还没有喜欢TA");
            }
            return ok();
        });
        s.on("/user/like_list", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            return ok(s.userList(newestFirst(s, me.likes), me, r));
        });
        s.on("/user/liked_me", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            Map<String, Long> likers = new LinkedHashMap<>();
            for (User u : s.users.values()) {
                if (u.likes.containsKey(me.uid)) {
                    likers.put(u.uid, u.likes.get(me.uid));
                }
            }
            return ok(s.userList(newestFirst(s, likers), me, r));
        });
        s.on("/user/likeme_count", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            int likers = 0;
            for (User u : s.users.values()) {
                if (u.likes.containsKey(me.uid)) {
                    likers++;
                }
            }
            JSONObject items = new JSONObject(true);
            items.put("like_count", likers);
            items.put("visit_count", me.visitors.size());
            items.put("prepare_count", me.house == null ? 0 : VideoHandlers.prepared(me.house).size());
            return ok(items);
        });
        s.on("/user/visit_me", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            return ok(s.userList(newestFirst(s, me.visitors), me, r));
        });
        s.on("/user/join_blacklist", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            if (to == null || to == me) {
                return err(3001, "该用户不存在");
            }
            me.blacklist.put(to.uid, ApiServer.now());
            me.likes.remove(to.uid);
            return ok();
        });
        s.on("/user/blacklist", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONArray list = new JSONArray();
            for (User u : newestFirst(s, me.blacklist)) {
                JSONObject b = new JSONObject(true);
                b.put("uid", u.uid);
                b.put("name", u.base.getString("name"));
                b.put("age", User.age(u.base.getString("birthday")));
                b.put("avatar", u.avatar(s));
                b.put("create_time", String.valueOf(me.blacklist.get(u.uid)));
                JSONObject item = new JSONObject();
                item.put("black_user", b);
                list.add(item);
            }
            JSONArray paged = new JSONArray();
            paged.addAll(ApiServer.page(list, r));
            return ok(paged);
        });
        s.on("/user/undo_blacklist", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            // one uid, or several separated by commas (the blacklist screen's multi-select)
            List<String> uids = java.util.Arrays.asList(r.p("to_uid").split(","));
            if (!me.blacklist.keySet().containsAll(uids)) {
                return err(3104, "TA不在黑名单中");
            }
            me.blacklist.keySet().removeAll(uids);
            return ok();
        });
        s.on("/user/user_inform", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (!s.users.containsKey(r.p("to_uid"))) {
                return err(3001, "该用户不存在");
            }
            JSONObject report = new JSONObject(true);
            report.put("uid", me.uid);
            report.put("to_uid", r.p("to_uid"));
            report.put("inform_type", r.p("inform_type"));
            report.put("remark", r.p("remark"));
            report.put("pic", r.p("pic"));
            s.reports.add(report);
            return ok();
        });
        s.on("/user/feedback", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (r.p("content").isEmpty()) {
                return err(3105, "请填写反馈内容");
            }
            JSONObject f = new JSONObject(true);
            f.put("uid", me.uid);
            f.put("content", r.p("content"));
            f.put("contact", r.p("contact"));
            f.put("pic", r.p("pic"));
            s.feedbacks.add(f);
            return ok();
        });
        s.on("/user/event_list", r -> {
            JSONObject items = new JSONObject(true);
            JSONArray list = new JSONArray();
            list.addAll(ApiServer.page(events(s), r));
            items.put("list", list);
            items.put("max_time", String.valueOf(ApiServer.now()));
            return ok(items);
        });
        s.on("/user/event_banner", r -> {
            JSONObject items = new JSONObject(true);
            JSONArray list = new JSONArray();
            List<JSONObject> all = events(s);
            if (!all.isEmpty()) {
                list.add(all.get(0));
            }
            items.put("list", list);
            items.put("max_time", String.valueOf(ApiServer.now()));
            return ok(items);
        });
        s.on("/user/android_easemob_list", r -> {
            if (r.user() == null) {
                return needLogin();
            }
            // the users whose chat name (lower-case md5 of the uid) is asked for
            JSONArray list = new JSONArray();
            for (User u : s.users.values()) {
                if (md5(u.uid).equals(r.p("easemob_name"))) {
                    JSONObject c = new JSONObject(true);
                    c.put("uid", u.uid);
                    c.put("name", u.base.getString("name"));
                    c.put("gender", u.base.getIntValue("gender"));
                    c.put("avatar", u.avatar(s));
                    list.add(c);
                }
            }
            return ok(list);
        });
        s.on("/user/matchmaker_message", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONObject items = new JSONObject(true);
            items.put("greeted_count", me.greetedBy.size());
            items.put("liked_count", countLikers(s, me));
            return ok(items);
        });
        s.on("/user/user_status", r -> {
            if (r.user() == null) {
                return needLogin();
            }
            for (User u : s.users.values()) {
                if (md5(u.uid).equals(r.p("name")) || u.uid.equals(r.p("name"))) {
                    return u.closed ? err(3106, "该账号已关闭") : ok();
                }
            }
            return err(3001, "该用户不存在");
        });
        s.on("/user/custom_greetings", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONObject items = new JSONObject(true);
            items.put("greetings", new JSONArray(new ArrayList<Object>(me.greetings)));
            items.put("switch", me.helloSwitch);
            return ok(items);
        });
        s.on("/user/edit_greetings", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            me.helloSwitch = r.i("switch", me.helloSwitch);
            // the app sends the chosen greeting's id (0: its own) and always its own text as content
            int id = r.i("id", 0);
            for (JSONObject g : me.greetings) {
                if (g.getIntValue("id") == 0) {
                    g.put("content", r.p("content"));
                }
                g.put("select", g.getIntValue("id") == id ? 1 : 0);
            }
            return ok();
        });
        // the chat screen tells the server of a conversation's first message and of each message
        s.on("/user/talk_status", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            if (to == null || to == me) {
                return err(3001, "该用户不存在");
            }
            return to.blacklist.containsKey(me.uid) ? err(-20001, "对方已将你加入黑名单") : ok();
        });
        s.on("/user/record_chat", r -> r.user() == null ? needLogin()
                : s.users.containsKey(r.p("to_uid")) ? ok() : err(3001, "该用户不存在"));
        s.on("/user/android_test", r -> {
            JSONObject m = new JSONObject(true);
            m.put("name", r.p("name"));
            m.put("content", r.p("content"));
            s.testMessages.add(m);
            return ok();
        });
    }

    /**
     * The other open accounts without blocked ones. The gender the app sends is the viewer's own
     * (a visitor's chosen one, 0 man, 1 woman): the other gender is listed.
     */
    static List<User> others(ApiServer s, User me, String gender) {
        if ("-1".equals(gender)) {
            gender = ""; // the app's "not set"
        }
        List<User> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u == me || u.closed || u.phone.isEmpty()) {
                continue;
            }
            if (me != null && (me.blacklist.containsKey(u.uid) || u.blacklist.containsKey(me.uid))) {
                continue;
            }
            if (!gender.isEmpty() && gender.equals(u.gender())) {
                continue;
            }
            if (gender.isEmpty() && me != null && me.gender() != null && me.gender().equals(u.gender())) {
                continue; // without a filter, the other gender
            }
            list.add(u);
        }
        return list;
    }

    /** The hunt filters: "min~max" ranges for age and high; income as the chosen label; abode; online only. */
    static boolean matches(User u, ApiServer.Req r) {
        return inRange(User.age(u.base.getString("birthday")), r.p("age"))
                && inRange(u.base.getString("high"), r.p("high"))
                && (r.p("annual_income").isEmpty() || r.p("annual_income").equals(u.base.getString("annual_income")))
                && (r.p("abode").isEmpty() || "不限".equals(r.p("abode")) || "0".equals(r.p("abode"))
                || r.p("abode").equals(u.base.getString("abode")))
                && (!"1".equals(r.p("is_identity")) || u.identityInfo != null)
                && (!"1".equals(r.p("is_house")) || u.houseInfo != null)
                && (!"1".equals(r.p("is_education")) || u.educationInfo != null)
                && (!"1".equals(r.p("is_online")) || u.online(r.server));
    }

    static boolean inRange(String value, String range) {
        String[] p = range.split("[~-]");
        int lo, hi;
        try {
            lo = Integer.parseInt(p[0].trim());
            hi = Integer.parseInt(p[1].trim());
        } catch (RuntimeException e) {
            return true; // no range, or "不限"
        }
        if (lo == 0 && hi == 0) {
            return true;
        }
        if (value == null) {
            return false;
        }
        try {
            int v = Integer.parseInt(value.trim().replaceAll("[^0-9].*", ""));
            return v >= lo && (hi == 0 || v <= hi);
        } catch (RuntimeException e) {
            return true;
        }
    }

    static Map<String, List<User>> byAbode(ApiServer s, User me) {
        Map<String, List<User>> map = new LinkedHashMap<>();
        for (User u : others(s, me, "")) {
            String abode = u.base.getString("abode");
            if (abode != null && !abode.isEmpty()) {
                map.computeIfAbsent(abode, k -> new ArrayList<>()).add(u);
            }
        }
        return map;
    }

    /** The users of a uid -> time map, the newest first. */
    static List<User> newestFirst(ApiServer s, Map<String, Long> times) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(times.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<User> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            User u = s.users.get(e.getKey());
            if (u != null && !u.closed) {
                list.add(u);
            }
        }
        return list;
    }

    static int countLikers(ApiServer s, User me) {
        int n = 0;
        for (User u : s.users.values()) {
            if (u.likes.containsKey(me.uid)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The events on offer: the server keeps its list (ApiServer.events); while it is empty, the one
     * standing event is the video-date introduction on the server's web pages.
     */
    static List<JSONObject> events(ApiServer s) {
        if (s.events.isEmpty()) {
            JSONObject e = new JSONObject(true);
            e.put("id", s.newId());
            e.put("title", "视频约会");
            e.put("content", "在视频房间里认识TA");
            e.put("target", s.webUrl() + "/Banner/banner07");
            e.put("create_time", String.valueOf(ApiServer.now()));
            e.put("end_time", String.valueOf(ApiServer.now() + 30L * 86400));
            JSONObject pic = new JSONObject();
            pic.put("url", s.url() + "files/banner.png");
            e.put("pic", pic);
            e.put("share_image", s.url() + "files/banner.png");
            e.put("share_url", s.webUrl() + "/App/share?event=" + e.getString("id"));
            e.put("share_code", 0);
            s.events.add(e);
        }
        return s.events;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
