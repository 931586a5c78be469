// Part of the stand-in for the app's API server (see ApiServer): money. The server's price list,
// power checks that deny (-10001: membership needed, -20001: blocked by the other user) while the
// user has not paid, packages, member and U-coin services, the certification fee, private
// matchmaking, orders (create_order makes an unpaid order and the charge the pay stand-in is started
// with; order_info says status 0 until a test's ApiServer.markOrderPaid) and what a paid order buys.
package com.marryyou.apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.marryyou.apiserver.ApiServer.err;
import static com.marryyou.apiserver.ApiServer.needLogin;
import static com.marryyou.apiserver.ApiServer.ok;

class MoneyHandlers {

    /** The price list: id -> {id, kind, title, desc, price, market_price, amount (days or coins)}. */
    static final Map<String, JSONObject> PACKAGES = new LinkedHashMap<>();

    static {
        pkg("vip1", "vip", "1个月会员", "畅聊、查看在线状态、约会", "30", "50", 30);
        pkg("vip3", "vip", "3个月会员", "畅聊、查看在线状态、约会", "88", "150", 90);
        pkg("vip12", "vip", "12个月会员", "畅聊、查看在线状态、约会", "298", "600", 365);
        pkg("u60", "currency", "60U币", "视频约会时长", "6", "6", 60);
        pkg("u300", "currency", "300U币", "视频约会时长", "30", "30", 300);
        pkg("u1000", "currency", "1000U币", "视频约会时长", "98", "100", 1000);
        pkg("cert", "cert", "身份认证", "认证费用", "99", "199", 0);
        pkg("private", "private", "私人红娘", "红娘一对一服务", "1999", "2999", 0);
    }

    static void pkg(String id, String kind, String title, String desc, String price, String market, int amount) {
        JSONObject p = new JSONObject(true);
        p.put("id", id);
        p.put("kind", kind);
        p.put("title", title);
        p.put("desc", desc);
        p.put("price", price + ".00"); // money with two decimals: the VIP package list cuts the price at the dot
        p.put("market_price", market);
        p.put("default_price", "vip3".equals(id) ? 1 : 0);
        p.put("amount", amount);
        PACKAGES.put(id, p);
    }

    static JSONArray packages(String kind) {
        JSONArray a = new JSONArray();
        for (JSONObject p : PACKAGES.values()) {
            if (p.getString("kind").equals(kind)) {
                a.add(p);
            }
        }
        return a;
    }

    static void register(ApiServer s) {
        s.on("/user/power", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            User to = r.p("to_uid").isEmpty() ? null : s.users.get(r.p("to_uid"));
            if (to != null && to.blacklist.containsKey(me.uid)) {
                return err(-20001, "对方已将你加入黑名单");
            }
            if ("info".equals(r.p("power_type"))) {
                // the profile check: a user whose profile is complete may go on, others are sent to it
                return me.info(me, s).getJSONObject("status").getIntValue("info_status") == 1 ? ok()
                        : err(-20002, "请先完善资料");
            }
            if (!me.member()) {
                return err(-10001, "开通会员后才能使用此功能");
            }
            return ok();
        });
        s.on("/user/package", r -> {
            if (r.user() == null) {
                return needLogin();
            }
            String code = r.p("error_code");
            String kind = code.equals("20000") ? "cert" : code.equals("30000") ? "private"
                    : code.equals("-50000") || code.equals("50000") ? "currency" : "vip";
            JSONArray list = packages(kind);
            JSONObject first = list.getJSONObject(0);
            JSONObject tip = new JSONObject(true);
            tip.put("title", "vip".equals(kind) ? "开通会员" : first.getString("title"));
            tip.put("content", first.getString("desc"));
            tip.put("price", first.getString("price"));
            tip.put("pkg_id", first.getString("id"));
            tip.put("vip_package", list);
            return ok(tip);
        });
        s.on("/user/member_service", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            return ok(service(s, me, packages("vip")));
        });
        s.on("/user/private_package", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            return ok(service(s, me, packages("private")));
        });
        s.on("/user/member_fees", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONObject items = new JSONObject(true);
            items.put("member_fees_status", me.member() ? "1" : "0");
            items.put("member_fees_desc", me.member() ? "会员有效期至" + date(me.memberUntil) : "未开通会员");
            return ok(items);
        });
        s.on("/user/currency_package", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONArray list = new JSONArray();
            for (Object o : packages("currency")) {
                JSONObject p = (JSONObject) o;
                JSONObject u = new JSONObject(true);
                u.put("id", p.getString("id"));
                u.put("price", p.getString("price"));
                u.put("currency_num", p.getIntValue("amount"));
                list.add(u);
            }
            JSONObject items = new JSONObject(true);
            items.put("balance_currency_num", String.valueOf(me.currency));
            items.put("packageservice", list);
            return ok(items);
        });
        s.on("/user/auth_cost", r -> {
            if (r.user() == null) {
                return needLogin();
            }
            JSONObject p = PACKAGES.get("cert");
            JSONObject items = new JSONObject(true);
            items.put("id", p.getString("id"));
            items.put("price", p.getString("price"));
            return ok(items);
        });
        s.on("/user/get_private_marriage", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONObject items = new JSONObject(true);
            items.put("fee_status", me.privatePaid ? 1 : 0);
            items.putAll(me.privateMarriage);
            return ok(items);
        });
        s.on("/user/update_private_marriage", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            for (String k : new String[]{"to_uid", "phone", "weixin", "scene", "rate", "dating_time"}) {
                if (r.params.containsKey(k)) {
                    me.privateMarriage.put(k, r.p(k));
                }
            }
            return ok();
        });
        s.on("/user/create_order", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONObject p = PACKAGES.get(r.p("id"));
            if (p == null) {
                return err(3201, "套餐不存在");
            }
            String orderId = "MY" + ApiServer.now() + s.newId();
            JSONObject charge = new JSONObject(true);
            charge.put("id", "ch_" + s.hex(12));
            charge.put("object", "charge");
            charge.put("order_no", orderId);
            charge.put("amount", Math.round(Double.parseDouble(p.getString("price")) * 100));
            charge.put("currency", "cny");
            charge.put("channel", r.p("channel"));
            charge.put("subject", p.getString("title"));
            charge.put("paid", false);
            charge.put("livemode", false);
            JSONObject order = new JSONObject(true);
            order.put("order_id", orderId);
            order.put("uid", me.uid);
            order.put("pkg_id", p.getString("id"));
            order.put("to_uid", r.p("to_uid"));
            order.put("price", p.getString("price"));
            order.put("status", 0);
            order.put("pay_status", "未支付"); // shown as is: "订单支付" + pay_status
            order.put("pay_order_number", charge.getString("id"));
            s.orders.put(orderId, order);
            JSONObject items = new JSONObject(true);
            items.put("order_id", orderId);
            items.put("charge_data", charge.toJSONString());
            return ok(items);
        });
        s.on("/user/order_info", r -> {
            User me = r.user();
            if (me == null) {
                return needLogin();
            }
            JSONObject order = s.orders.get(r.p("order_id"));
            if (order == null || !me.uid.equals(order.getString("uid"))) {
                return err(3202, "订单不存在");
            }
            JSONObject items = new JSONObject(true);
            items.put("status", order.getIntValue("status"));
            items.put("price", order.getString("price"));
            items.put("pay_status", order.getString("pay_status"));
            items.put("vip_time", me.member() ? date(me.memberUntil) : "");
            items.put("pay_time", order.containsKey("pay_time") ? date(order.getLongValue("pay_time")) : "");
            items.put("pay_order_number", order.getString("pay_order_number"));
            return ok(items);
        });
    }

    /** What a paid order buys, for the user who ordered it. */
    static void apply(ApiServer s, JSONObject order) {
        User u = s.users.get(order.getString("uid"));
        JSONObject p = PACKAGES.get(order.getString("pkg_id"));
        switch (p.getString("kind")) {
            case "vip":
                u.memberUntil = Math.max(ApiServer.now(), u.memberUntil) + p.getIntValue("amount") * 86400L;
                break;
            case "currency":
                u.currency += p.getIntValue("amount");
                break;
            case "cert":
                u.certPaid = true;
                break;
            default:
                u.privatePaid = true;
        }
    }

    static JSONObject service(ApiServer s, User me, JSONArray list) {
        JSONArray intro = new JSONArray();
        String[][] rows = {{"畅聊", "与任何会员无限畅聊", "/App/explainNew"},
                {"在线状态", "查看TA是否在线", "/App/explainNew"},
                {"视频约会", "在视频房间约会", "/App/videoIntro"}};
        for (String[] row : rows) {
            JSONObject v = new JSONObject(true);
            v.put("title", row[0]);
            v.put("sub_title", row[1]);
            v.put("icon", s.webUrl() + "/App/icon?name=" + row[0]);
            v.put("url", s.webUrl() + row[2]);
            intro.add(v);
        }
        boolean bought = false;
        for (JSONObject o : s.orders.values()) {
            bought |= me.uid.equals(o.getString("uid")) && o.getIntValue("status") == 1;
        }
        JSONObject items = new JSONObject(true);
        items.put("balance_currency_num", String.valueOf(me.currency));
        items.put("bought_members", bought ? 1 : 0);
        items.put("packageservice", list);
        items.put("memberservice", intro);
        return items;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }
}
