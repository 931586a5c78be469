// Part of the stand-in for the app's API server (see ApiServer): one registered user as the server
// keeps it, and its UserInfo JSON (base_user_info, status, more_info, mate, user_house) as a given
// viewer sees it.
package com.marryyou.apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class User {
    final String uid;
    final String countryCode;
    final String phone;
    String password;
    String token;
    final long createTime = ApiServer.now();

    final JSONObject base = new JSONObject(true);     // the profile fields, under the app's keys
    final JSONObject mate = new JSONObject(true);     // spouse criteria (mate_ask)
    JSONObject avatar;
    JSONObject cover;
    final List<JSONObject> photos = new ArrayList<>();
    final List<String> tags = new ArrayList<>();
    JSONObject identityInfo, educationInfo, houseInfo, carInfo;
    boolean charm;
    boolean recommended;
    boolean closed;
    String closeReason;

    final Map<String, Long> likes = new LinkedHashMap<>();     // uid I like -> when
    final Map<String, Long> blacklist = new LinkedHashMap<>(); // uid I blocked -> when
    final Map<String, Long> visitors = new LinkedHashMap<>();  // uid who viewed me -> last time
    final Map<String, Long> greetedBy = new LinkedHashMap<>(); // uid who greeted me -> when

    long memberUntil;      // seconds; VIP while now < memberUntil
    int currency;          // U coins
    boolean certPaid;      // the certification fee
    boolean privatePaid;   // the private matchmaking package
    final JSONObject privateMarriage = new JSONObject(true);
    int helloSwitch = 1;
    final List<JSONObject> greetings = new ArrayList<>();

    JSONObject house;                                          // the user's video house, if any
    final List<JSONObject> missedCalls = new ArrayList<>();    // {uid, time, seen}

    User(String uid, String countryCode, String phone, String password) {
        this.uid = uid;
        this.countryCode = countryCode;
        this.phone = phone;
        this.password = password;
    }

    boolean member() {
        return ApiServer.now() < memberUntil;
    }

    boolean online(ApiServer s) {
        return token != null && s.tokens.get(token) == this;
    }

    String gender() {
        return base.getString("gender");
    }

    /** The avatar, or the server's plain default picture while none was uploaded. */
    JSONObject avatar(ApiServer s) {
        return avatar != null ? avatar : defaultAvatar(s);
    }

    /** The default picture under the names the app takes for "no picture yet": woman.png (gender 1), man.png. */
    JSONObject defaultAvatar(ApiServer s) {
        return ApiServer.photo("0", s.url() + "files/" + ("1".equals(gender()) ? "woman.png" : "man.png"), null);
    }

    /** The UserInfo JSON as the viewer (null for a visitor) sees this user. */
    JSONObject info(User viewer, ApiServer s) {
        boolean self = viewer == this;
        JSONObject b = new JSONObject(true);
        b.put("uid", uid);
        if (self) {
            b.put("token", token);
        }
        b.put("create_time", createTime);
        for (String k : AccountHandlers.PROFILE_KEYS) { // the app reads them unchecked: never left out
            if (!"gender".equals(k)) { // the app's -1 until chosen
                b.put(k, "weight".equals(k) ? "0" : ""); // a weight of "0" is the app's "not set"
            }
        }
        b.put("close_code", closed ? "1" : "0"); // the profile parses it unchecked
        for (Map.Entry<String, Object> e : base.entrySet()) {
            b.put(e.getKey(), e.getValue());
        }
        String age = age(base.getString("birthday"));
        if (age != null) {
            b.put("age", age);
        }
        b.put("avatar", avatar(s));
        b.put("cover", cover != null ? cover : defaultAvatar(s)); // the app reads it unchecked
        b.put("photos", new JSONArray(new ArrayList<Object>(photos)));
        b.put("photo_count", photos.size());
        b.put("tags", new JSONArray(new ArrayList<Object>(tags)));
        b.put("identity_info", identityInfo != null ? identityInfo : unverified("auth")); // the app reads these unchecked
        b.put("education_info", educationInfo != null ? educationInfo : unverified("auth"));
        b.put("house_info", houseInfo != null ? houseInfo : unverified("house_auth"));
        b.put("car_info", carInfo != null ? carInfo : unverified("car_auth"));
        if (house != null) {
            b.put("house_name", house.getString("house_name"));
        }
        if (viewer != null && viewer.visitors.containsKey(uid)) {
            b.put("visit_desc", "看过你 " + ago(viewer.visitors.get(uid)));
        }
        if (viewer != null && viewer.likes.containsKey(uid) && likes.containsKey(viewer.uid)) {
            b.put("like_desc", "互相喜欢");
        } else if (viewer != null && likes.containsKey(viewer.uid)) {
            b.put("like_desc", "喜欢了你 " + ago(likes.get(viewer.uid)));
        }

        int likedCount = 0;
        for (User u : s.users.values()) {
            if (u.likes.containsKey(uid)) {
                likedCount++;
            }
        }
        JSONObject st = new JSONObject(true);
        st.put("liked", viewer != null && viewer.likes.containsKey(uid) ? 1 : 0);
        st.put("liked_count", likedCount);
        st.put("online", online(s) ? 1 : 0);
        st.put("if_lock", closed ? 1 : 0);
        st.put("member_fees_status", member() ? 1 : 0);
        st.put("member_day", member() ? (int) ((memberUntil - ApiServer.now() + 86399) / 86400) : 0);
        st.put("auth_fees_status", certPaid ? 1 : 0);
        st.put("info_status", base.containsKey("name") && base.containsKey("gender") && base.containsKey("plan_marry_time")
                && base.containsKey("annual_income") ? 1 : 0); // what the first profile step (BaseProfileAuthActivity) sends
        st.put("info_identity_up_status", identityInfo != null ? 1 : 0);
        st.put("charm_status", charm ? 1 : 0);
        st.put("avatar_verify_status", avatar != null ? 1 : 0);
        st.put("view_online_status", member() ? 1 : 0);
        st.put("appointment_status", viewer != null && house != null
                && VideoHandlers.prepared(house).contains(viewer.uid) ? 1 : 0);
        st.put("is_talk", viewer != null && viewer.likes.containsKey(uid) && likes.containsKey(viewer.uid) ? 1 : 0);
        st.put("old_member", memberUntil > 0 && !member() ? 1 : 0);
        st.put("photo_count", photos.size());
        st.put("complete_mine_info", mate.isEmpty() ? 0 : 1);
        st.put("video_status", online(s) ? 1 : 0);
        st.put("video_house_status", house != null ? 1 : 0);
        st.put("video_link_status", house != null && viewer != null && VideoHandlers.prepared(house).contains(viewer.uid) ? 1 : 0);
        st.put("recommended", recommended ? 1 : 0);

        JSONObject more = new JSONObject(true);
        more.put("family_desc", base.getString("family_desc"));
        more.put("job_desc", base.getString("profession_plan"));
        more.put("emotion_desc", base.getString("emotion_experience"));

        JSONObject o = new JSONObject(true);
        o.put("base_user_info", b);
        o.put("status", st);
        o.put("more_info", more);
        o.put("mate", mate);
        if (house != null) {
            o.put("user_house", VideoHandlers.houseJson(house, this));
        }
        return o;
    }

    /** A verification not yet asked for: its auth object with status 0. */
    static JSONObject unverified(String authKey) {
        JSONObject auth = new JSONObject(true);
        auth.put("auth_status", 0);
        JSONObject o = new JSONObject(true);
        o.put(authKey, auth);
        return o;
    }

    /** Whole years since a "yyyy-MM-dd" birthday (a year alone is taken as 1 January). */
    static String age(String birthday) {
        if (birthday == null || birthday.length() < 4) {
            return null;
        }
        try {
            String[] p = birthday.trim().split("[-/.]");
            LocalDate d = LocalDate.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 1,
                    p.length > 2 ? Integer.parseInt(p[2]) : 1);
            return String.valueOf(Period.between(d, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String ago(long when) {
        long s = ApiServer.now() - when;
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return (s / 60) + "分钟前";
        } else if (s < 86400) {
            return (s / 3600) + "小时前";
        }
        return (s / 86400) + "天前";
    }
}
