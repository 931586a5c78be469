/*
 * Launch smoke test: it starts an ApiServer on a free port, points the app's three hosts at it
 * through system properties, builds the launcher activity from the package manager's launch intent
 * and checks it is SplashActivity. It then runs the main looper until the splash starts another
 * activity, builds that one and checks it is StartActivity; show() prints each screen's visible
 * text.
 */
package com.mt.marryyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marryyou.apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, as the host does it: the API server stand-in on loopback, the app created from its
 * manifest, its launcher activity started and its flow let run; every screen it reaches is
 * printed. On a new machine with no stored user the splash screen leads to the start screen.
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashLeadsToTheStartScreen() {
        ApiServer server = ApiServer.start(0);
        // Set before any activity is built, so the splash screen's requests go to this server.
        System.setProperty("marryyou.api.url", server.url());
        System.setProperty("marryyou.upload.url", server.uploadUrl());
        System.setProperty("marryyou.web.url", server.webUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = show(intent);
            assertEquals("com.mt.marryyou.module.SplashActivity", screen.getClass().getName());
            Intent next = null;
            // Up to 200 turns of 100 ms of looper time each, about 20 s of virtual time, plus a 20
            // ms real sleep per empty turn so the server's threads can answer.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is seen once.
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    sleep();
                }
            }
            assertNotNull("the splash screen leads on", next);
            screen = show(next);
            assertEquals("com.mt.marryyou.module.StartActivity", screen.getClass().getName());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    private static Activity show(Intent intent) {
        // setup() creates, starts, resumes and shows the activity; the idle then runs what it
        // posted before the view tree is printed.
        Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The launch intent and the splash's start intent carry an explicit component, whose
            // class name is loaded directly.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree; visible TextViews with text print in
        // depth-first child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than losing it.
            Thread.currentThread().interrupt();
        }
    }
}
