/*
 * Drives MainActivity through its explore, messages and mine tabs under Robolectric against the
 * ServerSession rule. Users, houses, calls and chat messages are set up beforehand through
 * HuntJobsTest's person and post helpers and the chat manager. Each test starts the activity, taps
 * a tab, then polls with the static helpers until the expected text, toast or fragment appears, so
 * slow answers are waited for round by round. findText and waitForText walk the window's view
 * tree, while tab searches the activity's support fragments.
 */
package com.mt.marryyou.module.main;

import static com.mt.marryyou.module.main.HuntJobsTest.person;
import static com.mt.marryyou.module.main.HuntJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marryyou.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.main.view.impl.MainMineFragment;
import com.mt.marryyou.module.main.view.impl.MainMsgFragment;
import com.mt.marryyou.module.main.view.impl.MainSquareFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's other tabs as a logged-in user: the video-date square, messages and mine.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {
    /**
     * Created per test instance; the tests use its loginAs, its server URL and its server object.
     */
    @Rule
    public ServerSession session = new ServerSession();

    /** Lets ButterKnife's click debouncer re-arm (a posted task), or later tests' clicks are dropped. */
    @After
    public void settle() {
        ServerSession.idle();
    }

    /**
     * Searches depth-first, children in index order, and returns the first visible TextView whose
     * whole text equals the given string. A match that is not shown is skipped; isShown is also
     * false when an ancestor is hidden.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitForText(MainActivity main, String text) {
        // Polls for up to 300 rounds, idling ServerSession between searches, and stops as soon as
        // the text is found.
        for (int i = 0; i < 300 && findText(main.getWindow().getDecorView(), text) == null; i++) {
            ServerSession.idle();
        }
        // Searches once more after the loop, so a text that never appeared fails the assertion
        // with its own message.
        TextView found = findText(main.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen", found);
        return found;
    }

    static void waitForToast(String text) {
        // Compares only the latest toast, so an earlier toast with the wanted text no longer
        // counts once another toast replaces it.
        for (int i = 0; i < 300 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ServerSession.idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Returns the first support fragment of the given type. No such fragment is a test
        // failure, never a null result.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void squareTabAppliesForAVideoDate() {
        // Only 小红's token is kept; it is used to create the house that 大明 will see on the square.
        String hong = person(session, "13900000001", "小红", "1").getToken();
        post(session, "user/add_house", hong, "house_name", "红的包厢", "fit_time", "20:00-22:00");
        person(session, "13900000003", "大明", "0");
        // The viewer logs in after both accounts exist, so the house is already on the server when
        // the tab loads.
        session.loginAs("13900000003", "secret");
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_main_explore).performClick();
        waitForText(main, "包厢名：红的包厢");
        // Applying and then cancelling are each confirmed by waiting for their toast before the
        // next tap.
        waitForText(main, "申请视频 >>").performClick();
        waitForToast("您已成功预约，请等待对方确认。");
        waitForText(main, "取消约会 >>").performClick();
        waitForToast("取消约会成功");
        // no house of his own: the button opens the create screen
        tab(main, MainSquareFragment.class).getView().findViewById(R.id.fab).performClick();
        assertEquals("com.mt.marryyou.module.square.view.CreateVideoHouseActivity",
                ServerSession.nextStarted().getComponent().getClassName());
    }

    /** Twenty-one houses: a failed second page is asked for again on the next pull-up. */
    @Test
    public void squareAsksAFailedPageAgain() {
        // With i from 10 to 30 this makes twenty-one accounts, with phones 13900000110 to
        // 13900000130 and houses 包厢10 to 包厢30.
        for (int i = 10; i < 31; i++) {
            post(session, "user/add_house", person(session, "139000001" + i, "红" + i, "1").getToken(),
                    "house_name", "包厢" + i, "fit_time", "20:00-22:00");
        }
        person(session, "13900000003", "大明", "0");
        session.loginAs("13900000003", "secret");
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_main_explore).performClick();
        waitForText(main, "包厢名：包厢10");
        View pull = tab(main, MainSquareFragment.class).getView().findViewById(R.id.rv_square);
        // The pull wrapper receives the gestures, while item counts are read from the RecyclerView
        // inside it.
        android.support.v7.widget.RecyclerView square = ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) pull).getRefreshableView();
        // Waits for the first page to arrive; the assertion below fails if it never does.
        for (int i = 0; i < 300 && square.getAdapter().getItemCount() != 21; i++) ServerSession.idle();
        assertEquals(21, square.getAdapter().getItemCount()); // twenty houses and the footer
        // Scrolling to the footer puts the list at its end, where a pull-up asks for more.
        square.scrollToPosition(20);
        ServerSession.idle();
        // Pointing the base URL property away from the server makes the next page request fail,
        // which the app reports with the no_net_connect toast waited for below.
        System.setProperty("marryyou.api.url", "http://127.0.0.1:1/"); // no server: the page fails
        // pullUp is PhotoJobsTest's drag gesture, reused here on the pull wrapper.
        com.mt.marryyou.module.mine.PhotoJobsTest.pullUp(pull);
        for (int i = 0; i < 300 && !main.getString(R.string.no_net_connect).equals(ShadowToast.getTextOfLatestToast()); i++) ServerSession.idle();
        // The property is restored before the second pull, so the same page can be asked for
        // again. Success gives 22 items: all 21 houses plus the footer.
        System.setProperty("marryyou.api.url", session.server.url());
        ServerSession.idle();
        com.mt.marryyou.module.mine.PhotoJobsTest.pullUp(pull);
        for (int i = 0; i < 300 && square.getAdapter().getItemCount() != 22; i++) ServerSession.idle();
        assertEquals(22, square.getAdapter().getItemCount());
    }

    @Test
    public void messagesTabListsChatsWithBadgesAndDeletes() {
        BaseUserInfo hong = person(session, "13900000001", "小红", "1");
        BaseUserInfo ming = person(session, "13900000003", "大明", "0");
        // 小红 rang 大明's video and hung up unanswered: a missed call
        post(session, "user/user_video_connect", hong.getToken(), "to_uid", ming.getUid());
        post(session, "user/user_video_break", hong.getToken(), "to_uid", ming.getUid(), "use_time", "0");
        session.loginAs("13900000003", "secret");
        EMChatManager.getInstance().logout(null); // the chat stand-in outlives one test: no earlier test's user
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        // 小红 writes to 大明 through the chat service
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody("你好"));
        // Chat user names are the lower-case MD5 of the app uid for sender and receiver alike. The
        // attributes carry the sender's name, photo and uid.
        message.setFrom(CommonUtils.md5(hong.getUid()).toLowerCase());
        message.setReceipt(CommonUtils.md5(ming.getUid()).toLowerCase());
        message.setAttribute("nick_name", "小红");
        message.setAttribute("headphoto", "");
        message.setAttribute("uid", hong.getUid());
        // The message is sent before the messages tab opens, and waitForText below expects its
        // sender's name in the list.
        EMChatManager.getInstance().sendMessage(message, null);

        main.findViewById(R.id.rl_main_msg).performClick();
        waitForText(main, "小红");
        TextView missed = null; // the missed-calls badge, once the header shows it
        // The badge view may not exist yet or may still show another count, so the loop rechecks
        // both conditions for up to 1000 rounds until it reads 1.
        for (int i = 0; i < 1000 && (missed == null || !"1".equals(missed.getText().toString())); i++) {
            ServerSession.idle();
            missed = (TextView) main.findViewById(R.id.tv_missed_unread);
        }
        assertEquals("1", missed.getText().toString());
        assertNotNull(ContactDao.getInstance().getContactByUid("100000")); // the system contact
        // read all
        MainMsgFragment msg = tab(main, MainMsgFragment.class);
        // tv_right asks to mark everything read. The confirmation's 确定 button is searched inside
        // the MyTipDialog child fragment's own view, and afterwards the chat manager must count no
        // unread messages.
        msg.getView().findViewById(R.id.tv_right).performClick();
        ServerSession.idle();
        findText(msg.getChildFragmentManager().findFragmentByTag("MyTipDialog").getView(), "确定").performClick();
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
        // swipe, delete
        waitForText(main, "删除").performClick();
        ServerSession.idle();
        assertNull(findText(main.getWindow().getDecorView(), "小红"));
        assertEquals(0, EMChatManager.getInstance().getAllConversations().size());
        // customer service
        msg.getView().findViewById(R.id.tv_left).performClick();
        assertEquals("com.mt.marryyou.hx.activity.HxServiceChatActivity", ServerSession.nextStarted().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheProfileUploadsTheAvatarAndOffersVip() throws Exception {
        person(session, "13900000003", "大明", "0");
        session.loginAs("13900000003", "secret");
        MainActivity main = ServerSession.start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_main_mine).performClick();
        waitForText(main, "大明");
        MainMineFragment mine = tab(main, MainMineFragment.class);

        // avatar: album, crop, upload
        mine.getView().findViewById(R.id.tv_avatar_tip).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_album).performClick();
        Intent pick = ServerSession.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // An 8 by 8 JPEG in the cache dir serves as the picked image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The app answers the pick by starting a crop screen with an output URI, which the test
        // reads from that intent.
        Intent crop = ServerSession.nextStarted();
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picked.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING); // what the crop screen writes
        // The crop result carries the same output URI back as an extra.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        waitForToast("形象照上传成功，请等待审核！");
        // The avatar is read from the locally stored login user and must now point into the
        // server's files/ folder.
        String avatar = LoginUserDao.getInstance().findUser().getAvatar();
        assertTrue(avatar, avatar.startsWith(session.server.url() + "files/"));

        // a verification entry opens the identity verification
        mine.getView().findViewById(R.id.tv_auth_id).performClick();
        assertEquals("com.mt.marryyou.module.register.view.impl.IdentityAuthenticationActivity",
                ServerSession.nextStarted().getComponent().getClassName());
        ServerSession.idle(); // back on the tab (ButterKnife drops a second tap in the same frame)

        // VIP: the member service packages in the payment dialog
        mine.getView().findViewById(R.id.tv_immediate_pay).performClick();
        // The payment dialog can take several rounds to show, so the child fragment manager is
        // polled for up to 300 rounds.
        for (int i = 0; i < 300 && mine.getChildFragmentManager().findFragmentByTag("PaymentDialog") == null; i++) {
            ServerSession.idle();
        }
        assertNotNull(mine.getChildFragmentManager().findFragmentByTag("PaymentDialog"));
    }
}
