/*
 * Runs the update flow end to end against a local JDK HttpServer. UpdateManager fetches a JSON
 * file announcing version 2, UpdateDialogFragment shows it, the update button starts
 * DownloadService, and the service downloads the APK and starts the installer. The server is
 * started before each test and stopped after it. The fetch and the download run off the main
 * thread, so each wait sleeps, idles the main looper and checks again, up to 100 times.
 */
package com.selmetix.updateapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    private String base;
    /**
     * The APK body: 50000 bytes filled with a repeating pattern, so a truncated or reordered
     * download fails the byte comparison.
     */
    private final byte[] apk = new byte[50000];

    @Before
    public void serve() throws Exception {
        // The cast wraps i into a byte, so the values repeat every 256 bytes.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/update.json", ex -> {
            // latestAppUrl points back at this server, so the download is served by the /app-2.apk
            // context.
            byte[] body = ("{\"latestVersion\":\"2\",\"latestAppSize\":\"49K\",\"latestUpdateContent\":\"fixes\","
                    + "\"latestAppUrl\":\"" + base + "/app-2.apk\"}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.createContext("/app-2.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(apk); }
        });
        server.start();
    }

    @After
    public void stop() {
        // Stops the server with no delay, so the next test binds a new one.
        server.stop(0);
    }

    @Test
    public void newerVersionShowsDialogAndDownloadsTheApk() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateManager.getInstance().checkUpdate(activity, base + "/update.json");

        UpdateDialogFragment dialog = null;
        // Waits up to 100 × 50 ms, about 5 seconds, for the dialog to appear.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (UpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        }
        assertNotNull("the update dialog is shown", dialog);
        TextView version = dialog.getView().findViewById(R.id.tv_version);
        // The version label only has to contain "2"; its wording around the number is not checked.
        assertTrue(version.getText().toString().contains("2"));
        assertEquals("fixes", ((TextView) dialog.getView().findViewById(R.id.tv_update_content)).getText().toString());

        dialog.getView().findViewById(R.id.tv_update).performClick();
        // Robolectric records the started service without running it.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());

        // The service is therefore built from the recorded intent and started by hand.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The file lands at the path UpdateManager.getDownloadPath gives for the APK url.
        File file = new File(UpdateManager.getDownloadPath(base + "/app-2.apk"));
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the downloaded apk is handed to the installer", install);
        // The installer intent carries the Android package archive type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file on disk must equal the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
