package com.mt.marryyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.hx.activity.HxServiceChatActivity;
import com.mt.marryyou.module.hunt.view.TaProfileActivity;
import com.mt.marryyou.module.mine.js.ProfileJsBridge;
import com.mt.marryyou.module.mine.view.impl.FeedbackActivity;
import com.mt.marryyou.module.mine.view.impl.H5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The H5 pages: the WebView loads the server's page, its JS bridge opens a profile, the page's
 * mu… links open the app's screens and the pay dialog, and its file chooser takes a picked picture.
 * (Robolectric's WebView runs no page script: the test calls what the page would call.)
 */
@RunWith(RobolectricTestRunner.class)
public class H5JobsTest {
    /**
     * The rule supplies the server (session.server) and the register, login and start helpers the
     * test uses.
     */
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void h5PageBridgeSchemeAndFileChooser() {
        session.registerUser("13900000041", "secret41");
        session.loginAs("13900000041", "secret41");
        String url = session.server.webUrl() + "/App/explainNew";
        // The URL and title travel as intent extras; the page is then looked up in the fragment
        // placed in R.id.fl_container.
        H5Activity h5 = ServerSession.start(H5Activity.class, new Intent()
                .putExtra(H5Activity.EXTRA_KEY_URL, url).putExtra(H5Activity.EXTRA_KEY_TITLE, "会员服务介绍"));
        Fragment fragment = h5.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        WebView web = (WebView) fragment.getView().findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        ((ProfileJsBridge) shadowOf(web).getJavascriptInterface("android")).goTaProfile("100123");
        assertEquals(TaProfileActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());

        // Each link goes through shouldOverrideUrlLoading just as a tap on the page would:
        // showuser with a uid opens a profile, while feedback and chatforhelp open their own
        // screens.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mu://showuser?uid=100124");
        assertEquals(TaProfileActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mu://feedback");
        assertEquals(FeedbackActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mu://chatforhelp");
        assertEquals(HxServiceChatActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());
        // The pay link carries the package id, price and event id in its query.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mu://pay?pkg_id=vip1&price=30.00&event_id=7");
        // The dialog is added by a fragment transaction, so the looper must run before the tag can
        // be found in the fragment's child manager.
        ServerSession.idle();
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag("PaymentDialog"));

        // the page's file input: pick a picture from the gallery (options[0])
        final AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // The chooser parameters are passed as null; the app must still show its own option
        // dialog, whose first item picks from the gallery.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen.set(value);
            }
        }, null);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The gallery choice must start an ACTION_PICK intent, which is answered below.
        Intent pick = ServerSession.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An empty file is really created, so the Uri handed back points at a file that exists.
        Uri picked = Uri.fromFile(new java.io.File(h5.getCacheDir(), "x.jpg"));
        try {
            new java.io.File(picked.getPath()).createNewFile();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // A RESULT_OK answer carrying the picked Uri must reach the page's callback as an array
        // whose first item is that Uri.
        shadowOf(h5).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen.get()[0]);
    }
}
