// Part of the stand-in for the app's API server (see ApiServer): video houses and dates. A user opens
// one house (add_house), invites others (user_house_invitation), who book a date in it (user_prepare);
// calls (user_video_link/connect/online/monitor/break/refuse) use up the house's video time, which U
// coins extend (extend_fees_house, -50000 when short); a call ended before it was answered is a
// missed call of the one called (video_missed_count/list). A house that does not exist answers 3541,
// a booking already gone 3586.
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

class VideoHandlers {

    static final int VIDEO_SECONDS = 1800;   // video time a house starts with, and one extension adds
    static final int EXTEND_FEE = 60;        // U coins per extension
    static final int OVERTIME_FEE = 10;      // U coins per minute past the house's time

    static List<String> prepared(JSONObject house) {
        return list(house, "prepared");
    }

    @SuppressWarnings("unchecked")
    static List<String> list(JSONObject house, String key) {
        return (List<String>) house.get(key);
    }

    /** The house as VideoHouseInfo reads it. */
    static JSONObject houseJson(JSONObject house, User owner) {
        JSONObject h = new JSONObject(true);
        for (String k : house.keySet()) {
            if (!"prepared".equals(k) && !"invited".equals(k)) {
                h.put(k, house.get(k));
            }
        }
        h.put("currency_num", owner.currency);
        h.put("balance_prepare_num", house.getIntValue("total_prepare_num") - prepared(house).size());
        h.put("balance_invitation_num", house.getIntValue("total_invitation_num") - list(house, "invited").size());
        h.put("prepare_count", prepared(house).size());
        return h;
    }

    static User owner(ApiServer s, String houseId) {
        for (User u : s.users.values()) {
            if (u.house != null && u.house.getString("house_id").equals(houseId) && !u.closed) {
                return u;
            }
        }
        return null;
    }

    static void register(ApiServer s) {
        s.on("/user/add_house", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (me.house != null) {
                return err(3501, "你已经有视频房间了");
            }
            if (r.p("house_name").isEmpty()) {
                return err(3502, "请填写房间名称");
            }
            JSONObject h = new JSONObject(true);
            h.put("house_id", s.newId());
            h.put("uid", me.uid);
            h.put("house_name", r.p("house_name"));
            h.put("fit_time", r.p("fit_time"));
            h.put("create_time", ApiServer.now());
            h.put("total_video_time", VIDEO_SECONDS);
            h.put("balance_video_time", VIDEO_SECONDS);
            h.put("total_line_num", 3);
            h.put("balance_line_num", 3);
            h.put("total_prepare_num", 10);
            h.put("total_invitation_num", 10);
            h.put("prepared", new ArrayList<String>());
            h.put("invited", new ArrayList<String>());
            me.house = h;
            return ok(houseJson(h, me));
        });
        s.on("/user/edit_house", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (me.house == null || !me.house.getString("house_id").equals(r.p("house_id"))) {
                return err(3541, "视频房间不存在");
            }
            if (!r.p("house_name").isEmpty()) {
                me.house.put("house_name", r.p("house_name"));
            }
            if (!r.p("fit_time").isEmpty()) {
                me.house.put("fit_time", r.p("fit_time"));
            }
            return ok(houseJson(me.house, me));
        });
        s.on("/user/extend_fees_house", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (me.house == null || !me.house.getString("house_id").equals(r.p("house_id"))) {
                return err(3541, "视频房间不存在");
            }
            if (me.currency < EXTEND_FEE) {
                return err(-50000, "U币不足，请先充值");
            }
            me.currency -= EXTEND_FEE;
            me.house.put("total_video_time", me.house.getLongValue("total_video_time") + VIDEO_SECONDS);
            me.house.put("balance_video_time", me.house.getLongValue("balance_video_time") + VIDEO_SECONDS);
            return ok(houseJson(me.house, me));
        });
        s.on("/user/user_house_list", r -> {
            User me = r.user();
            List<User> owners = new ArrayList<>();
            for (User u : PeopleHandlers.others(s, me, r.p("gender"))) {
                if (u.house != null) {
                    owners.add(u);
                }
            }
            JSONObject items = s.userList(owners, me, r);
            if (me != null && me.house != null) {
                items.put("user_house", houseJson(me.house, me));
            }
            return ok(items);
        });
        s.on("/user/user_house_info", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User owner = owner(s, r.p("house_id"));
            if (owner == null) {
                return err(3541, "视频房间不存在");
            }
            JSONObject items = new JSONObject(true);
            items.put("user_house", houseJson(owner.house, owner));
            items.put("user", users(s, prepared(owner.house), me));
            return ok(items);
        });
        s.on("/user/user_prepare_list", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User owner = owner(s, r.p("house_id"));
            if (owner == null) {
                return err(3541, "视频房间不存在");
            }
            List<String> uids = new ArrayList<>(prepared(owner.house));
            uids.remove(r.p("to_uid")); // the one in the call now is not waiting
            JSONObject items = new JSONObject();
            items.put("user", users(s, uids, me));
            return ok(items);
        });
        s.on("/user/user_invitation_list", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User owner = owner(s, r.p("house_id"));
            if (owner == null) {
                return err(3541, "视频房间不存在");
            }
            // the users the owner may still invite: the others not yet invited
            List<String> uids = new ArrayList<>();
            for (User u : PeopleHandlers.others(s, me, "")) {
                if (!list(owner.house, "invited").contains(u.uid)) {
                    uids.add(u.uid);
                }
            }
            JSONObject items = new JSONObject();
            items.put("user", users(s, uids, me));
            return ok(items);
        });
        s.on("/user/user_house_invitation", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            if (me.house == null || !me.house.getString("house_id").equals(r.p("house_id"))) {
                return err(3541, "视频房间不存在");
            }
            List<String> invited = list(me.house, "invited");
            for (String uid : r.p("to_uid").split(",")) { // the app sends a comma list
                User to = s.users.get(uid);
                if (to == null || to == me) {
                    return err(3001, "该用户不存在");
                }
                if (invited.contains(to.uid)) {
                    return err(3503, "你已经邀请过TA了");
                }
                if (invited.size() >= me.house.getIntValue("total_invitation_num")) {
                    return err(3504, "邀请次数已用完");
                }
                invited.add(to.uid);
            }
            return ok();
        });
        s.on("/user/user_prepare", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User owner = owner(s, r.p("house_id"));
            if (owner == null) {
                return err(3541, "视频房间不存在");
            }
            if (owner == me) {
                return err(3505, "不能预约自己的房间");
            }
            List<String> prepared = prepared(owner.house);
            if (prepared.contains(me.uid)) {
                return err(3506, "你已经预约过了");
            }
            if (prepared.size() >= owner.house.getIntValue("total_prepare_num")) {
                return err(3507, "该房间预约已满");
            }
            prepared.add(me.uid);
            return ok();
        });
        s.on("/user/del_prepare", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User other = s.users.get(r.p("to_uid"));
            // object type 0: a booking in my house; otherwise my booking in the other's house
            boolean removed;
            if ("0".equals(r.p("object_type"))) {
                removed = me.house != null && prepared(me.house).remove(r.p("to_uid"));
            } else {
                removed = other != null && other.house != null && prepared(other.house).remove(me.uid);
            }
            return removed ? ok() : err(3586, "该预约已取消");
        });
        s.on("/user/user_video_online", r -> {
            if (r.user() == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            if (to == null) {
                return err(3001, "该用户不存在");
            }
            return to.online(s) ? ok() : err(3508, "对方不在线");
        });
        s.on("/user/user_video_link", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User owner = owner(s, r.p("house_id"));
            if (owner == null) {
                return err(3541, "视频房间不存在");
            }
            if (owner != me && !prepared(owner.house).contains(me.uid)) {
                return err(3509, "请先预约该房间");
            }
            long balance = owner.house.getLongValue("balance_video_time");
            if (balance <= 0 && owner.currency < OVERTIME_FEE) {
                return err(-50000, "视频时长已用完，U币不足");
            }
            JSONObject items = new JSONObject(true);
            items.put("balance_video_time", balance);
            items.put("balance_currency_num", owner.currency);
            items.put("video_overtime_fees", OVERTIME_FEE);
            items.put("currency_num", owner.currency);
            return ok(items);
        });
        s.on("/user/user_video_connect", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            if (to == null) {
                return err(3001, "该用户不存在");
            }
            if (to.blacklist.containsKey(me.uid)) {
                return err(-20001, "对方已将你加入黑名单");
            }
            s.calls.put(me.uid + ">" + to.uid, ApiServer.now());
            return ok();
        });
        s.on("/user/user_video_monitor", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            // the call is going: it is no longer a missed one
            s.calls.remove(me.uid + ">" + r.p("to_uid"));
            s.calls.remove(r.p("to_uid") + ">" + me.uid);
            return ok();
        });
        s.on("/user/user_video_refuse", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            s.calls.remove(r.p("to_uid") + ">" + me.uid);
            return ok();
        });
        s.on("/user/user_video_break", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = s.users.get(r.p("to_uid"));
            int used = Math.max(0, r.i("use_time", 0));
            if (s.calls.remove(me.uid + ">" + r.p("to_uid")) != null && used == 0 && to != null) {
                JSONObject missed = new JSONObject(true);
                missed.put("uid", me.uid);
                missed.put("time", ApiServer.now());
                missed.put("seen", false);
                to.missedCalls.add(missed);
            }
            User owner = me.house != null ? me : to != null && to.house != null ? to : null;
            if (owner != null && used > 0) {
                long balance = owner.house.getLongValue("balance_video_time") - used;
                if (balance < 0) {
                    owner.currency = Math.max(0, owner.currency - (int) ((-balance + 59) / 60) * OVERTIME_FEE);
                }
                owner.house.put("balance_video_time", Math.max(0, balance));
            }
            return ok();
        });
        s.on("/user/video_missed_count", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            int count = 0;
            for (JSONObject m : me.missedCalls) {
                count += m.getBooleanValue("seen") ? 0 : 1;
            }
            JSONObject items = new JSONObject();
            items.put("count", count);
            return ok(items);
        });
        s.on("/user/video_missed_list", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            Map<String, Long> callers = new LinkedHashMap<>();
            for (JSONObject m : me.missedCalls) {
                callers.put(m.getString("uid"), m.getLongValue("time"));
                m.put("seen", true);
            }
            JSONObject items = s.userList(PeopleHandlers.newestFirst(s, callers), me, r);
            for (Object row : items.getJSONArray("user")) { // as VideoCallAdapter reads a row: the call's time, 3 a missed call
                JSONObject b = ((JSONObject) row).getJSONObject("base_user_info");
                b.put("video_start_time", callers.get(b.getString("uid")));
                ((JSONObject) row).getJSONObject("status").put("video_link_status", 3);
            }
            return ok(items);
        });
    }

    static JSONArray users(ApiServer s, List<String> uids, User viewer) {
        JSONArray a = new JSONArray();
        for (String uid : uids) {
            User u = s.users.get(uid);
            if (u != null && !u.closed) {
                a.add(u.info(viewer, s));
            }
        }
        return a;
    }
}
