/*
 * Starts a local HTTP server on a free loopback port and points the "marryyou.api.url" property at
 * it. It then stores a logged-in user and submits SpouseCriteria through MateAskApi. The server's
 * handler passes the request body to the test thread through a one-slot queue, and the test waits
 * up to ten seconds for it. The form body is decoded into a sorted map and compared key for key
 * with the expected map. tearDown stops the server and clears the property, so no later test in
 * the same JVM is left pointing at a closed port.
 */
package com.mt.marryyou.module.mine.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.main.bean.SpouseCriteria;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The spouse criteria go to /user/mate_ask with the token and version, and of the criteria only
 * the fields that hold a value: empty and unset ones are not sent at all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class MateAskApiTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for exchanges in progress. The null check covers
        // a test that failed before the server was created.
        if (server != null) server.stop(0);
        System.clearProperty("marryyou.api.url");
    }

    @Test
    public void onlyNonEmptyCriteriaAreSent() throws Exception {
        // With a capacity of one, offer in the handler never blocks. The first request's body is
        // kept, and a second body would be dropped rather than replace it.
        final BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user/mate_ask", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the body in 4 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            received.offer(body.toString("UTF-8"));
            // The canned answer carries err 0. Both callbacks are left empty because only the
            // request is checked.
            byte[] answer = "{\"err\":0,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set only after start, once the port is known. The test relies on the API reading this
        // property to reach the local server instead of its usual base URL.
        System.setProperty("marryyou.api.url", "http://127.0.0.1:" + server.getAddress().getPort());

        LoginUser user = new LoginUser();
        user.setUid("2001");
        user.setToken("token-2001");
        LoginUserDao.getInstance().clearUsers(null); // the store outlives one test's application
        LoginUserDao.getInstance().save(user);
        // The application keeps the login user in memory, so it is reloaded after the store
        // changes. The token expected in the request is this user's token.
        MYApplication.getInstance().reloadLoginUser();

        SpouseCriteria criteria = new SpouseCriteria();
        criteria.setAge("25-30");
        criteria.setSayToU("你好");
        criteria.setAbode("北京-海淀");
        criteria.setHigh("");
        criteria.setSmoke("");
        MateAskApi.getInstance().submitMateAsk(criteria, new MateAskApi.MateAskCallback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });

        // poll returns null on timeout, and the next assertion turns that into a clear message
        // rather than a parse error.
        String body = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached /user/mate_ask", body);
        Map<String, String> sent = new TreeMap<>();
        // Splits the urlencoded form on "&" and each pair on the first "=". A pair without "="
        // maps to an empty value, so an unset field sent as "high" alone would still show up as an
        // extra key.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            sent.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        // high and smoke were set to "" and must be absent, and sayToU travels under the key desc.
        // Map equality also rejects any extra key, e.g. "high" with an empty value.
        Map<String, String> expected = new TreeMap<>();
        expected.put("token", "token-2001");
        expected.put("version", com.mt.marryyou.app.AppConfig.getVersion());
        expected.put("age", "25-30");
        expected.put("desc", "你好");
        expected.put("abode", "北京-海淀");
        assertEquals(expected, sent);
    }
}
