// Stand-in for the app's own API server (AppConfig's API_URL, the image upload host and the m.* web
// pages), which cannot be reached here: a plain HTTP server on loopback (the JDK's
// com.sun.net.httpserver). State lives in memory; every answer is computed from the request and what
// earlier requests stored. Answers use the {"err","msg","timestamp","items"} envelope the app's
// response classes read. Payment answers unpaid: only a test's markOrderPaid(..) marks an order paid.
// The SMS gateway is stood in for too: a code "sent" is kept (lastSmsCode) and printed on the console.
package com.marryyou.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** One path's handler. */
    interface Route {
        Answer handle(Req r) throws Exception;
    }

    /** What goes back: a status, a content type and the body. */
    static class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A request: its path, its form fields (url-encoded, multipart or query) and its files. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String[]> files = new LinkedHashMap<>(); // field -> {file name, content as ISO-8859-1}
        final ApiServer server;

        Req(ApiServer server, String method, String path) {
            this.server = server;
            this.method = method;
            this.path = path;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int dflt) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The user the "token" field names, or null (a visitor or an unknown token). */
        User user() {
            return server.tokens.get(p("token"));
        }
    }

    final HttpServer http;
    final Map<String, Route> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    // state
    final Map<String, User> users = new LinkedHashMap<>();      // uid -> user
    final Map<String, User> phones = new HashMap<>();           // country code + phone -> user
    final Map<String, User> tokens = new HashMap<>();           // token -> user
    final Map<String, String> smsCodes = new HashMap<>();       // purpose:country code+phone -> code
    final Map<String, String> lastCodes = new HashMap<>();      // phone -> last code sent
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Long> calls = new LinkedHashMap<>();      // caller uid>callee uid -> dialled, not yet answered
    final List<JSONObject> events = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>();
    final List<JSONObject> testMessages = new ArrayList<>();
    int nextUid = 100001;
    int nextId = 1;

    // the server's own settings (system properties, else values made at start)
    final String encryptKey;
    final String signKey;
    final int smsChannel;
    final String latestVersion;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        encryptKey = System.getProperty("marryyou.server.encrypt_key", hex(8));
        signKey = System.getProperty("marryyou.server.sign_key", hex(8));
        smsChannel = Integer.getInteger("marryyou.server.sms_channel", 1);
        latestVersion = System.getProperty("marryyou.server.latest_version", "1");
        staff();
        AccountHandlers.register(this);
        PeopleHandlers.register(this);
        MoneyHandlers.register(this);
        VideoHandlers.register(this);
        WebHandlers.register(this);
    }

    /**
     * The server's own matchmaker account, uid 100000 (the app's chat with "小红娘" uses that uid):
     * no phone, so no one logs in with it and it is in no list of people. Also the plain pictures
     * the server draws: its avatar, the avatar of users who have not uploaded one yet (the app
     * reads an avatar on every login answer; man.png and woman.png, the names it takes for "no
     * picture yet"), and the event banner.
     */
    private void staff() throws IOException {
        User matchmaker = new User(String.valueOf(nextUid - 1), "", "", hex(16));
        matchmaker.base.put("name", "小红娘");
        matchmaker.base.put("gender", 0);
        matchmaker.avatar = photo(newId(), draw("matchmaker.png", 0xE91E63), null);
        users.put(matchmaker.uid, matchmaker);
        draw("man.png", 0x9E9E9E);
        draw("woman.png", 0x9E9E9E);
        draw("banner.png", 0x3F51B5);
    }

    /** Draws a 64x64 picture of one colour, keeps it under /files/ and gives its URL. */
    private String draw(String name, int rgb) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        files.put(name, png.toByteArray());
        return url() + "files/" + name;
    }

    /** Starts a server on loopback; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            System.out.println("[api-server] listening on " + server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The base URL, ending in "/" like AppConfig's API_URL (buildApiUrl appends the path). Under the
     * prefix /api/: the app's URLs hold "//" after the base, and a JDK server refuses a request
     * target that begins with "//" (exchange strips the prefix).
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** The image upload address (AppConfig.getUploadUrl, setting marryyou.upload.url). */
    public String uploadUrl() {
        return url() + "upload.php";
    }

    /** The web host that replaces the m.* host (setting marryyou.web.url). */
    public String webUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code "sent" to this phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The reports users filed (/user/user_inform), oldest first. */
    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The only way an order becomes paid; what it bought takes effect. */
    public synchronized void markOrderPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null || order.getIntValue("status") == 1) {
            return;
        }
        order.put("status", 1);
        order.put("pay_status", "成功");
        order.put("pay_time", String.valueOf(now()));
        MoneyHandlers.apply(this, order);
    }

    // --- plumbing

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            // the app's URLs hold "//" (base URL ending in "/" + path starting with "/"): a URI
            // parser would take "//user" for a host, so the raw text is split by hand
            String raw = ex.getRequestURI().toString();
            raw = raw.startsWith("/api/") ? raw.substring(4) : raw;
            int q = raw.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? raw : raw.substring(0, q), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
            Req req = new Req(this, ex.getRequestMethod(), path);
            readQuery(q < 0 ? null : raw.substring(q + 1), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            } else if (body.length > 0) {
                readQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Route route = routes.get(path);
            if (route == null && path.startsWith("/files/")) {
                route = routes.get("/files/");
            }
            if (route == null && (path.startsWith("/App") || path.startsWith("/Banner"))) {
                route = routes.get("/web/");
            }
            synchronized (this) {
                answer = route == null
                        ? new Answer(404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8))
                        : route.handle(req);
            }
            System.out.println("[api-server] " + req.method + " " + path + " " + req.params.keySet() + " -> " + answer.status);
        } catch (Exception e) {
            e.printStackTrace();
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", answer.type);
        ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void readQuery(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body (kept byte for byte as ISO-8859-1 text) into fields and files. */
    private static void readMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                req.files.put(name, new String[]{fileName, content});
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // --- answers

    static Answer json(JSONObject o) {
        return new Answer(200, "application/json; charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
    }

    static Answer ok(Object items) {
        JSONObject o = envelope(0, "ok");
        if (items != null) {
            o.put("items", items);
        }
        return json(o);
    }

    static Answer ok() {
        return ok(null);
    }

    static Answer err(int code, String msg) {
        return json(envelope(code, msg));
    }

    static JSONObject envelope(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("err", code);
        o.put("msg", msg);
        o.put("timestamp", String.valueOf(now()));
        return o;
    }

    /** The answer for a request that needs a signed-in user and has none: the app's "log in" code. */
    static Answer needLogin() {
        return err(3291, "请先登录");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A picture as the app's beans read it: {id, img:{url}, text}. */
    static JSONObject photo(String id, String url, String text) {
        JSONObject img = new JSONObject(true);
        img.put("url", url);
        JSONObject p = new JSONObject(true);
        p.put("id", id);
        p.put("img", img);
        if (text != null) {
            p.put("text", text);
        }
        return p;
    }

    /**
     * Reads the picture fields the app sends: a JSON array of {"pic","desc"}, one {"pic",...}
     * object, or plain URLs separated by commas. Gives {url, desc} pairs.
     */
    static List<String[]> pics(String value) {
        List<String[]> out = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return out;
        }
        String v = value.trim();
        try {
            if (v.startsWith("[")) {
                JSONArray a = JSON.parseArray(v);
                for (int k = 0; k < a.size(); k++) {
                    Object o = a.get(k);
                    if (o instanceof JSONObject) {
                        out.add(new String[]{((JSONObject) o).getString("pic"), ((JSONObject) o).getString("desc")});
                    } else {
                        out.add(new String[]{String.valueOf(o), null});
                    }
                }
                return out;
            }
            if (v.startsWith("{")) {
                JSONObject o = JSON.parseObject(v);
                out.add(new String[]{o.getString("pic"), o.getString("desc")});
                return out;
            }
        } catch (RuntimeException e) {
            // not JSON: plain URLs
        }
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(new String[]{s.trim(), null});
            }
        }
        return out;
    }

    /** A page of a list: page counts from 1 (0 is taken as 1), count defaults to 20. */
    static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int count = r.i("count", 20);
        if (count <= 0) {
            count = 20;
        }
        int from = Math.min(all.size(), (page - 1) * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    /** Users as a list answer: {max_time, user:[...]} seen by the viewer. */
    JSONObject userList(List<User> list, User viewer, Req r) {
        JSONArray users = new JSONArray();
        for (User u : page(list, r)) {
            users.add(u.info(viewer, this));
        }
        JSONObject items = new JSONObject(true);
        items.put("max_time", String.valueOf(now()));
        items.put("user", users);
        return items;
    }
}
