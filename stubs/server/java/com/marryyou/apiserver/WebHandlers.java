// Part of the stand-in for the app's API server (see ApiServer): the image host (upload.php keeps the
// uploaded file and answers the address under /files/ that serves it back), the update description
// the update library reads (/configs/android_update, for this server's latest version) and the web
// pages the app opens (about, explain, banner, video intro, private intro, argument, pay success,
// share...): a plain HTML page each.
package com.marryyou.apiserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.marryyou.apiserver.ApiServer.err;

class WebHandlers {

    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("about", "关于我们");
        PAGES.put("explain", "使用说明");
        PAGES.put("explainNew", "使用说明");
        PAGES.put("banner07", "活动");
        PAGES.put("videoIntro", "视频约会介绍");
        PAGES.put("privateIntro", "私人红娘介绍");
        PAGES.put("argument", "协议");
        PAGES.put("agreement", "用户协议");
        PAGES.put("paySuccess", "支付成功");
        PAGES.put("share", "分享");
        PAGES.put("share_other", "分享");
        PAGES.put("apply", "认证申请");
        PAGES.put("icon", "图标");
    }

    static void register(ApiServer s) {
        s.on("/upload.php", r -> {
            if (r.files.isEmpty()) {
                return err(4001, "没有收到文件");
            }
            String[] file = r.files.values().iterator().next();
            String name = s.newId() + "_" + file[0].replaceAll("[^A-Za-z0-9._-]", "_");
            s.files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
            JSONObject o = ApiServer.envelope(0, "ok");
            o.put("url", s.url() + "files/" + name);
            return ApiServer.json(o);
        });
        s.on("/files/", r -> {
            String name = r.path.substring("/files/".length());
            byte[] data = s.files.get(name);
            if (data == null) {
                return new ApiServer.Answer(404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            }
            String lower = name.toLowerCase();
            String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                    ? "image/jpeg" : "application/octet-stream";
            return new ApiServer.Answer(200, type, data);
        });
        s.on("/configs/android_update", r -> {
            // the update library reads a bare UpdateInfo (no envelope)
            JSONObject info = new JSONObject(true);
            info.put("latestVersion", s.latestVersion);
            String apk = "marryyou-" + s.latestVersion + ".apk";
            byte[] data = s.files.get(apk);
            info.put("latestAppSize", data == null ? "0" : String.valueOf(data.length));
            info.put("latestUpdateContent", "版本 " + s.latestVersion + "（渠道 " + r.p("app_id") + "）");
            info.put("latestAppUrl", s.url() + "files/" + apk);
            return ApiServer.json(info);
        });
        s.on("/web/", r -> {
            String page = r.path.substring(r.path.lastIndexOf('/') + 1);
            String title = PAGES.get(page);
            if (title == null) {
                return new ApiServer.Answer(404, "text/plain", ("no such page: " + r.path).getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder body = new StringBuilder("<h1>").append(esc(title)).append("</h1>");
            User u = s.users.get(r.p("uid"));
            if (u != null) {
                body.append("<p>").append(esc(u.base.getString("name") == null ? u.uid : u.base.getString("name")))
                        .append("</p>");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                body.append("<p>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</p>");
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                    + "</title></head><body>" + body + "</body></html>";
            return new ApiServer.Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
