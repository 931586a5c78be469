/*
 * Drives the settings screen and the screens it leads to. Each test signs in a fresh account with
 * signIn, then starts the screen with ServerSession.start. Taps go through click, which idles
 * once, and anything that arrives from background work is awaited by polling ServerSession.idle
 * until a label, toast, dialog or finishing flag appears. Results are checked in three places: on
 * the screen, in the intents taken from ServerSession.nextStarted, and on the server, which post
 * queries directly with the user's token or a fresh session.login reads. A rule chain sets a
 * latest-version system property around the session for every test.
 */
package com.mt.marryyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.hx.sdk.controller.ChatSession;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;
import com.mt.marryyou.module.mine.view.impl.BlackListActivity;
import com.mt.marryyou.module.mine.view.impl.CloseAccountActivity;
import com.mt.marryyou.module.mine.view.impl.FeedbackActivity;
import com.mt.marryyou.module.mine.view.impl.SettingActivity;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.storage.Constants;
import com.photoselector.model.PhotoModel;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The settings screen and what it leads to, driven as a user does against the API server
 * stand-in: the settings rows, logout, the blacklist, closing the account and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Not annotated itself: it takes part only as the inner rule of the chain below, so the
     * property rule wraps it.
     */
    private final ServerSession session = new ServerSession();

    /** The server offers version 2 (the app is version 1), so the update check finds an update. */
    @Rule
    public RuleChain rules = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            System.setProperty("marryyou.server.latest_version", "2");
        }

        @Override
        protected void after() {
            // Clearing it keeps the value from leaking into later test classes run in the same
            // JVM.
            System.clearProperty("marryyou.server.latest_version");
        }
    }).around(session);

    /**
     * Signs the user in on both sides the settings screens touch: the API session and the
     * EMChatManager chat login, with the same password. Callback ignores the chat login's outcome,
     * and the new uid is returned to callers that need it.
     */
    private String signIn(String phone) {
        String uid = session.registerUser(phone, "secret");
        session.loginAs(phone, "secret");
        EMChatManager.getInstance().login(uid, "secret", new Callback());
        return uid;
    }

    @Test
    public void settingsRows() throws Exception {
        signIn("13800000201");
        // The cache folder may not exist yet, so it is created before a file of 4096 zero bytes is
        // written there; 4096 / 1024 gives the 4.00KB the screen must show.
        new File(Constants.IMAGE_CACHE_DIR).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(Constants.IMAGE_CACHE_DIR, "cached.png"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = ServerSession.start(SettingActivity.class, new Intent());
        waitForText(settings, R.id.tv_cache_size, "4.00KB");
        // The greedy .* followed by a space strips everything up to the last space, so a label
        // such as "X 1.0" is cut down to "1.0".
        assertEquals("1.0", text(settings, R.id.tv_app_version).replaceAll(".* ", ""));

        // Message notification starts checked; the click must flip the setting in ChatSession's
        // model, not just the box.
        CheckBox notify = (CheckBox) settings.findViewById(R.id.cb_new_msg_notification);
        assertTrue(notify.isChecked());
        notify.performClick();
        assertFalse(ChatSession.getInstance().getModel().isMsgNotificationEnabled());

        click(settings, R.id.rl_clear_cache);
        // Clearing runs in the background; up to 500 idle rounds wait for the toast, and
        // afterwards the size label must drop to 0B.
        for (int i = 0; i < 500 && !"清除成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            ServerSession.idle();
        }
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        waitForText(settings, R.id.tv_cache_size, "0B");

        // The update check asks the server, which offers version 2 here; the loop polls up to 1000
        // rounds for a dialog under the UpdateDialogFragment tag.
        click(settings, R.id.rl_update);
        DialogFragment update = null;
        for (int i = 0; i < 1000 && update == null; i++) {
            ServerSession.idle();
            update = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        }
        assertNotNull("the update dialog", update);

        click(settings, R.id.rl_share_friends);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.share_layout).getVisibility());

        // Each of these rows opens a web page screen. The URL it is given must lie under the
        // server's web address, and fetching it must return HTML with an h1 heading.
        for (int row : new int[]{R.id.rl_break_the_rule, R.id.rl_help_and_feedback, R.id.rl_aboutus}) {
            click(settings, row);
            Intent h5 = ServerSession.nextStarted();
            String url = h5.getStringExtra("extra_key_url");
            assertTrue(url, url.startsWith(session.server.webUrl()));
            // Fetched with a separate OkHttpClient, outside the app, so the check is about the
            // page the URL serves, not about the screen.
            String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
            assertTrue(page, page.contains("<h1>"));
        }
    }

    @Test
    public void logoutLeadsToLogin() {
        signIn("13800000202");
        SettingActivity settings = ServerSession.start(SettingActivity.class, new Intent());
        // Logout asks for confirmation in MyTipDialog first, and confirmTip taps its confirm
        // button.
        click(settings, R.id.tv_logout);
        confirmTip(settings);

        Intent next = ServerSession.nextStarted();
        // After logout the login screen must be next, the app and chat logins both cleared, and
        // the settings screen finishing.
        assertEquals("com.mt.marryyou.module.register.view.impl.LoginActivity", next.getComponent().getClassName());
        assertNull(MYApplication.getInstance().getLoginUser());
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void blacklistOpensProfilesAndUnblocksSeveral() throws Exception {
        String[] blocked = new String[3];
        for (int i = 0; i < 3; i++) {
            // The suffix i is appended to a shared prefix, giving three distinct accounts to
            // block.
            blocked[i] = session.registerUser("1380000021" + i, "secret");
        }
        signIn("13800000203");
        for (String uid : blocked) {
            // Blocking is done directly on the server through post, with err 0 in the answer as
            // success, since the screen under test is the list and not the block action.
            assertTrue(post("/user/join_blacklist", "to_uid", uid).contains("\"err\":0"));
        }
        BlackListActivity list = ServerSession.start(BlackListActivity.class, new Intent());
        ListView rows = (ListView) list.findViewById(R.id.lv_blacklist);
        // The list loads in the background; the loop waits until all three rows are there.
        for (int i = 0; i < 1000 && rows.getAdapter().getCount() < 3; i++) {
            ServerSession.idle();
        }
        assertEquals(3, rows.getAdapter().getCount());

        // Row order is not fixed, so shown is compared with blocked as a set, and later steps go
        // by shown, position by position.
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = ((BlackUserInfo) rows.getAdapter().getItem(i)).getBlackUser().getUid();
        }
        assertTrue(Arrays.asList(shown).containsAll(Arrays.asList(blocked)));
        // Outside choosing mode, tapping a row opens that user's profile and passes the UserInfo
        // as the extra_ta serializable extra.
        rows.performItemClick(null, 0, 0);
        UserInfo ta = (UserInfo) ServerSession.nextStarted().getSerializableExtra("extra_ta");
        assertEquals(shown[0], ta.getBaseUserInfo().getUid());

        click(list, R.id.tv_right); // 解除: choose
        // populateItems makes Robolectric lay out the list's child views, so the item clicks that
        // follow in choosing mode land on real rows.
        shadowOf(rows).populateItems();
        // Rows 0 and 2 are chosen, leaving row 1; after 完成 the list should shrink from 3 rows to
        // 1, which the loop waits for.
        rows.performItemClick(null, 0, 0);
        rows.performItemClick(null, 2, 2);
        click(list, R.id.tv_right); // 完成
        for (int i = 0; i < 1000 && rows.getAdapter().getCount() > 1; i++) {
            ServerSession.idle();
        }
        assertEquals("解除黑名单成功", ShadowToast.getTextOfLatestToast());
        // The server's own blacklist must now hold only shown[1], so both removals reached it.
        String left = post("/user/blacklist");
        assertTrue(left, left.contains(shown[1]) && !left.contains(shown[0]) && !left.contains(shown[2]));
    }

    @Test
    public void closeAccountLeadsToStart() {
        signIn("13800000204");
        CloseAccountActivity close = ServerSession.start(CloseAccountActivity.class, new Intent());
        // A reason must be picked before tv_right submits, and the close is then confirmed in
        // MyTipDialog.
        close.findViewById(R.id.rb_reason_3).performClick();
        click(close, R.id.tv_right);
        confirmTip(close);

        Intent next = ServerSession.nextStarted();
        // Closing leads back to StartActivity, with a toast and both logins cleared.
        assertEquals("com.mt.marryyou.module.StartActivity", next.getComponent().getClassName());
        assertEquals("资料关闭成功", ShadowToast.getTextOfLatestToast());
        assertNull(MYApplication.getInstance().getLoginUser());
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertEquals(2008, session.login("13800000204", "secret").getErrCode()); // closed
    }

    @Test
    public void feedbackWithPhotos() throws Exception {
        signIn("13800000205");
        FeedbackActivity feedback = ServerSession.start(FeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("聊天页面打不开");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000205");
        // The photo tile starts the album for a result; nextStarted below also takes the album
        // screen off the started list.
        click(feedback, R.id.iv_feedback_photo);
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        ServerSession.nextStarted(); // the album screen
        // The album answers with a list of PhotoModel under the photos extra, each pointing at a
        // PNG written by picture.
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            PhotoModel photo = new PhotoModel();
            photo.setOriginalPath(picture(name).getPath());
            photos.add(photo);
        }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        click(feedback, R.id.tv_right);

        // Uploading both pictures and sending the form happen in the background, so the loop waits
        // until the screen finishes itself.
        for (int i = 0; i < 1000 && !feedback.isFinishing(); i++) {
            ServerSession.idle();
        }
        assertEquals("提交成功，感谢您的反馈我们会尽快回复您", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) feedback.findViewById(R.id.gv_photos);
        for (int i = 0; i < 2; i++) { // each screenshot went to the image host, which serves it back
            // After submitting, each grid item, read as a StatefulPhotoModel, holds the remote URL
            // it was uploaded to, and a plain GET on it must answer 200.
            String url = ((StatefulPhotoModel) grid.getAdapter().getItem(i)).getUrl();
            assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
        }
    }

    // --- the user's hands

    /** A tap; ButterKnife takes one click per turn of the main looper, so the turn is let run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ServerSession.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the background work run until the label reads the text; asserts it does. */
    private static void waitForText(Activity activity, int id, String expected) {
        // Up to 500 idle rounds; if the text never matches, the final assertEquals reports the
        // last text seen.
        for (int i = 0; i < 500 && !expected.equals(text(activity, id)); i++) {
            ServerSession.idle();
        }
        assertEquals(expected, text(activity, id));
    }

    /** Taps 确定 in the MyTipDialog the screen shows. */
    private static void confirmTip(FragmentActivity activity) {
        // The dialog is shown through a fragment transaction, so one idle lets it be added before
        // the lookup by tag; the second idle lets the confirm action's work start.
        ServerSession.idle();
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
        tip.getView().findViewById(R.id.tv_right_btn).performClick();
        ServerSession.idle();
    }

    private static File picture(String name) throws Exception {
        // A 40 by 40 blank PNG in the app cache folder; getCacheDir creates that folder, so no
        // mkdirs is needed here.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A request as the signed-in user (setting up what other screens would do); the raw answer. */
    private static String post(String path, String... fields) throws Exception {
        // Requires a signed-in user, since the login user's token is read. The token always comes
        // first in the form.
        FormBody.Builder form = new FormBody.Builder().add("token", MYApplication.getInstance().getLoginUser().getToken());
        // fields are name/value pairs: fields[i] is a name and fields[i + 1] its value, so their
        // count must be even.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The path's leading slash is dropped before appending, so "/user/blacklist" becomes the
        // marryyou.api.url value followed by "user/blacklist".
        Request request = new Request.Builder().url(System.getProperty("marryyou.api.url") + path.substring(1)).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Ignores every outcome, and signIn neither waits for the chat login nor checks it.
     */
    private static class Callback implements EMCallBack {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }
}
