// Part of the stand-in for the app's API server (see ApiServer): accounts (SMS codes standing in for
// the SMS gateway, register, login, token login, password reset, logout, close), the switch/logo
// configs, and the profile (info, update_info, avatar, charm, certification pictures, spouse
// criteria, tags, photos and cover).
package com.marryyou.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.marryyou.apiserver.ApiServer.err;
import static com.marryyou.apiserver.ApiServer.needLogin;
import static com.marryyou.apiserver.ApiServer.ok;

class AccountHandlers {

    /** Profile fields update_info (and charm) may set, under the keys the app sends and reads. */
    static final String[] PROFILE_KEYS = {"name", "gender", "birthday", "high", "weight", "annual_income", "abode",
            "native_place", "plan_marry_time", "education", "marital_status", "job", "profession_plan", "belief",
            "drink", "smoke", "family_ranking", "children_status", "nation", "about_me", "family_desc",
            "emotion_experience", "constellation"};

    static final String[] MATE_KEYS = {"desc", "age", "high", "weight", "abode", "native_place", "annual_income",
            "marital_status", "plan_marry_time", "job", "belief", "drink", "smoke", "children_status",
            "constellation", "family_ranking", "bust", "waist", "hips"};

    static void register(ApiServer s) {
        s.on("/configs/system_switch", r -> {
            JSONObject items = new JSONObject(true);
            items.put("sms_channel", s.smsChannel);
            items.put("encrypt_key", s.encryptKey);
            items.put("sign_key", s.signKey);
            return ok(items);
        });
        s.on("/configs/android_logo", r -> {
            // a channel shows its own start logo once one was uploaded under logo_<channel>
            String name = "logo_" + r.p("channel_name");
            JSONObject items = new JSONObject(true);
            items.put("display", s.files.containsKey(name) ? 1 : 0);
            items.put("logo", s.files.containsKey(name) ? s.url() + "files/" + name : "");
            return ok(items);
        });
        s.on("/sms/register", r -> sendCode(s, r, "register"));
        s.on("/sms/find_password", r -> sendCode(s, r, "find"));
        s.on("/public/register", r -> {
            String key = r.p("country_code") + r.p("phone");
            if (r.p("phone").isEmpty() || r.p("password").isEmpty()) {
                return err(2001, "请填写手机号和密码");
            }
            if (s.phones.containsKey(key)) {
                return err(2002, "该手机号已注册");
            }
            if (r.p("code").isEmpty() || !r.p("code").equals(s.smsCodes.get("register:" + key))) {
                return err(2003, "验证码错误");
            }
            s.smsCodes.remove("register:" + key);
            User u = new User(String.valueOf(s.nextUid++), r.p("country_code"), r.p("phone"), r.p("password"));
            s.users.put(u.uid, u);
            s.phones.put(key, u);
            newToken(s, u);
            for (String g : new String[]{"你好，很高兴认识你", "看了你的资料，想和你聊聊", "可以交个朋友吗"}) {
                JSONObject hello = new JSONObject(true);
                hello.put("id", u.greetings.size() + 1);
                hello.put("content", g);
                hello.put("select", u.greetings.isEmpty() ? 1 : 0);
                u.greetings.add(hello);
            }
            JSONObject own = new JSONObject(true); // the app's id 0: the user's own greeting, not yet written
            own.put("id", 0);
            own.put("content", "");
            own.put("select", 0);
            u.greetings.add(own);
            return ok(u.info(u, s));
        });
        s.on("/public/login", r -> {
            User u = s.phones.get(r.p("country_code") + r.p("phone"));
            if (u == null) {
                return err(2005, "该手机号未注册");
            }
            if (!u.password.equals(r.p("password"))) {
                return err(2006, "密码错误");
            }
            if (u.closed) {
                return err(2008, "该账号已关闭");
            }
            newToken(s, u);
            return ok(u.info(u, s));
        });
        s.on("/public/token_login", r -> {
            User u = r.user();
            if (u == null || u.closed) {
                return err(3291, "登录已失效，请重新登录");
            }
            return ok(u.info(u, s));
        });
        s.on("/public/find_password", r -> {
            String key = r.p("country_code") + r.p("phone");
            if (!s.phones.containsKey(key)) {
                return err(2005, "该手机号未注册");
            }
            if (r.p("code").isEmpty() || !r.p("code").equals(s.smsCodes.get("find:" + key))) {
                return err(2003, "验证码错误");
            }
            s.smsCodes.remove("find:" + key);
            s.smsCodes.put("reset:" + key, "1");
            return ok();
        });
        s.on("/public/confirm_password", r -> {
            String key = r.p("country_code") + r.p("phone");
            User u = s.phones.get(key);
            if (u == null || s.smsCodes.remove("reset:" + key) == null) {
                return err(2009, "请先验证手机号");
            }
            if (r.p("password").isEmpty() || !r.p("password").equals(r.p("confirm_password"))) {
                s.smsCodes.put("reset:" + key, "1");
                return err(2007, "两次输入的密码不一致");
            }
            u.password = r.p("password");
            s.tokens.remove(u.token);
            u.token = null;
            return ok();
        });
        s.on("/user/logout", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            s.tokens.remove(u.token);
            u.token = null;
            JSONObject items = new JSONObject();
            items.put("logout", "1");
            return ok(items);
        });
        s.on("/user/close", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            u.closed = true;
            u.closeReason = r.p("content");
            s.tokens.remove(u.token);
            u.token = null;
            JSONObject items = new JSONObject();
            items.put("close", "1");
            return ok(items);
        });

        // --- profile
        s.on("/user/info", r -> {
            User me = r.user();
            String uid = r.p("uid");
            if (uid.isEmpty() || (me != null && uid.equals(me.uid))) {
                return me == null ? needLogin() : ok(me.info(me, s));
            }
            User other = s.users.get(uid);
            if (other == null || other.closed) {
                return err(3001, "该用户不存在");
            }
            if (me != null) {
                other.visitors.remove(me.uid);
                other.visitors.put(me.uid, ApiServer.now()); // a profile view records a visit
            }
            return ok(other.info(me, s));
        });
        s.on("/user/update_info", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            setProfile(u, r.params);
            if (!r.p("avatar").isEmpty()) {
                u.avatar = picture(s, r.p("avatar"));
            }
            if (r.params.containsKey("tags")) {
                u.tags.clear();
                for (Object t : JSON.parseArray(r.p("tags").isEmpty() ? "[]" : r.p("tags"))) {
                    u.tags.add(String.valueOf(t));
                }
            }
            return ok(u.info(u, s));
        });
        s.on("/user/avatar", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            if (r.p("pic").isEmpty()) {
                return err(3002, "请上传头像");
            }
            u.avatar = picture(s, r.p("pic"));
            return ok(u.info(u, s));
        });
        s.on("/user/charm", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            setProfile(u, r.params);
            addPhotos(s, u, r.p("pic"));
            if (!r.p("cover_pic").isEmpty()) {
                u.cover = picture(s, r.p("cover_pic"));
            }
            u.charm = true;
            return ok(u.info(u, s));
        });
        s.on("/user/identity_pic", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            JSONObject info = new JSONObject(true);
            info.put("name", r.p("name"));
            info.put("card", r.p("card"));
            info.put("identity_photos", photos(s, r.p("pic")));
            info.put("auth", pendingAuth());
            u.identityInfo = info;
            return ok(u.info(u, s));
        });
        s.on("/user/education_pic", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            JSONObject info = new JSONObject(true);
            info.put("university_name", r.p("school"));
            info.put("educations", photos(s, r.p("pic")));
            info.put("auth", pendingAuth());
            u.educationInfo = info;
            return ok(u.info(u, s));
        });
        s.on("/user/house_pic", r -> houseOrCar(s, r, "house_abode", "houses", "house_auth"));
        s.on("/user/car_pic", r -> houseOrCar(s, r, "car_brand", "cars", "car_auth"));
        s.on("/user/mate_ask", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            for (String k : MATE_KEYS) {
                if (r.params.containsKey(k)) {
                    u.mate.put(k, r.p(k));
                }
            }
            return ok(u.info(u, s));
        });
        s.on("/user/user_tags", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            // the tag groups on offer, with the tags this user and the others chose so far that
            // those groups do not hold
            JSONArray groups = new JSONArray();
            groups.add(tagGroup("性格", "温柔", "开朗", "稳重", "幽默", "细心"));
            groups.add(tagGroup("爱好", "旅行", "读书", "运动", "音乐", "美食", "电影"));
            List<String> used = new ArrayList<>();
            for (Object g : groups) {
                used.addAll(((JSONObject) g).getJSONArray("tags").toJavaList(String.class));
            }
            int offered = used.size();
            for (User other : s.users.values()) {
                for (String t : other.tags) {
                    if (!used.contains(t)) {
                        used.add(t);
                    }
                }
            }
            if (used.size() > offered) {
                groups.add(tagGroup("大家的标签", used.subList(offered, used.size()).toArray(new String[0])));
            }
            return ok(groups);
        });
        s.on("/user/photos", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            if (ApiServer.pics(r.p("content")).isEmpty()) {
                return err(3002, "请选择照片");
            }
            addPhotos(s, u, r.p("content"));
            return ok(u.info(u, s));
        });
        s.on("/user/photo_list", r -> {
            User me = r.user();
            User u = r.p("uid").isEmpty() ? me : s.users.get(r.p("uid"));
            if (u == null) {
                return me == null ? needLogin() : err(3001, "该用户不存在");
            }
            JSONArray list = new JSONArray();
            list.addAll(ApiServer.page(u.photos, r));
            return ok(list);
        });
        s.on("/user/photo_del", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            JSONObject p = findPhoto(u, r.p("id"));
            if (p == null) {
                return err(3003, "照片不存在");
            }
            u.photos.remove(p);
            if (u.cover != null && r.p("id").equals(u.cover.getString("id"))) {
                u.cover = null;
            }
            return ok();
        });
        s.on("/user/set_cover", r -> {
            User u = r.user();
            if (u == null) {
                return needLogin();
            }
            JSONObject p = findPhoto(u, r.p("id"));
            if (p == null && r.p("pic").isEmpty()) {
                return err(3003, "照片不存在");
            }
            for (JSONObject q : u.photos) {
                q.put("coverStatus", q == p ? "1" : "0");
            }
            JSONObject sent = picture(s, r.p("pic")); // the app sends the cropped upload of the photo
            u.cover = p != null ? ApiServer.photo(p.getString("id"), (sent != null ? sent : p).getJSONObject("img").getString("url"), null)
                    : sent;
            return ok(u.info(u, s));
        });
    }

    /** Sends (keeps and prints) a six-digit code; a request that carries a signature must verify. */
    static ApiServer.Answer sendCode(ApiServer s, ApiServer.Req r, String purpose) {
        String key = r.p("country_code") + r.p("phone");
        if (r.p("phone").isEmpty()) {
            return err(2001, "请输入手机号");
        }
        if (r.params.containsKey("sign")) {
            String text = "sign_key=" + s.signKey + "&country_code=" + r.params.get("country_code") + "&phone="
                    + r.params.get("phone") + "&conv_time=" + r.params.get("conv_time") + "&ifa=" + r.params.get("ifa");
            if (!hmacMd5(s.encryptKey, text).equals(r.p("sign"))) {
                return err(2010, "签名错误");
            }
        }
        boolean known = s.phones.containsKey(key);
        if ("register".equals(purpose) && known) {
            return err(2002, "该手机号已注册");
        }
        if ("find".equals(purpose) && !known) {
            return err(2005, "该手机号未注册");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(purpose + ":" + key, code);
        s.lastCodes.put(r.p("phone"), code);
        System.out.println("[api-server] SMS to +" + r.p("country_code") + " " + r.p("phone") + ": your code is " + code);
        return ok();
    }

    static String hmacMd5(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void newToken(ApiServer s, User u) {
        if (u.token != null) {
            s.tokens.remove(u.token);
        }
        u.token = s.hex(16);
        s.tokens.put(u.token, u);
    }

    static void setProfile(User u, Map<String, String> params) {
        for (String k : PROFILE_KEYS) {
            String v = params.get(k);
            if (v == null || v.trim().isEmpty()) {
                continue;
            }
            if ("gender".equals(k)) {
                try {
                    u.base.put(k, Integer.parseInt(v.trim()));
                } catch (NumberFormatException e) {
                    u.base.put(k, "男".equals(v.trim()) ? 0 : 1); // the app's order: 0 男, 1 女
                }
            } else {
                u.base.put(k, "high".equals(k) ? v.trim().replace("cm", "") : v.trim()); // the charm step sends its displayed "175cm"
            }
        }
    }

    /** One picture ({"pic":url,...} or a URL) as {id, img:{url}}. */
    static JSONObject picture(ApiServer s, String value) {
        List<String[]> p = ApiServer.pics(value);
        return p.isEmpty() ? null : ApiServer.photo(s.newId(), p.get(0)[0], p.get(0)[1]);
    }

    static JSONArray photos(ApiServer s, String value) {
        JSONArray a = new JSONArray();
        for (String[] p : ApiServer.pics(value)) {
            a.add(ApiServer.photo(s.newId(), p[0], p[1]));
        }
        return a;
    }

    static void addPhotos(ApiServer s, User u, String value) {
        for (Object p : photos(s, value)) {
            ((JSONObject) p).put("coverStatus", "0");
            u.photos.add((JSONObject) p);
        }
    }

    static JSONObject findPhoto(User u, String id) {
        for (JSONObject p : u.photos) {
            if (p.getString("id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** A certification just handed in: waiting for review. */
    static JSONObject pendingAuth() {
        JSONObject auth = new JSONObject(true);
        auth.put("auth_status", 1);
        auth.put("auth_desc", "审核中");
        auth.put("auth_time", String.valueOf(ApiServer.now()));
        return auth;
    }

    static ApiServer.Answer houseOrCar(ApiServer s, ApiServer.Req r, String descKey, String listKey, String authKey) {
        User u = r.user();
        if (u == null) {
            return needLogin();
        }
        JSONObject info = new JSONObject(true);
        info.put("title", r.p("title"));
        info.put("number", r.i("number", 0));
        info.put(descKey, r.p(descKey));
        info.put("mark", r.p("mark"));
        info.put(listKey, photos(s, r.p("pic")));
        info.put(authKey, pendingAuth());
        if ("houses".equals(listKey)) {
            u.houseInfo = info;
        } else {
            u.carInfo = info;
        }
        return ok(u.info(u, s));
    }

    static JSONObject tagGroup(String title, String... tags) {
        JSONObject g = new JSONObject(true);
        g.put("title", title);
        JSONArray a = new JSONArray();
        for (String t : tags) {
            a.add(t);
        }
        g.put("tags", a);
        return g;
    }
}
