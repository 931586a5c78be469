/*
 * Tests the video call screen MuVideoCallActivity from both sides, plus the invite dialog that
 * leads into it. Owner tests build a box with queued guests, start the call from MyBoxActivity
 * through callFirstInQueue and keep the ActivityController so the screen can be destroyed at the
 * end. The call clock is driven by writing elapsedSeconds and idling until the screen's next tick
 * moves it, and the peer joining is simulated by calling onUserJoined directly. Results are
 * checked through started intents, toasts, the chat conversation and, for missed calls, a
 * SquareApi query as the owner.
 */
package com.mt.marryyou.module.square.view;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.response.MissedCallsCountResponse;
import com.mt.marryyou.module.mine.BuyUActivity;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.bean.VideoInviteInfo;
import com.mt.marryyou.module.square.dialog.VideoInviteDialog;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.HttpUtil;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Video dates over the Agora stand-in against the API server stand-in. The stand-in has no remote
 * peer, so the test gives the engine's "user joined" callback where the other side would.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDateJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void ownerDateWithTheQueue() {
        // Both guest uids are kept: the user dialog shows them and the chat conversation id is
        // built from them.
        String anna = session.registerUser("13600000002", "pw");
        String bob = session.registerUser("13600000003", "pw");
        session.registerUser("13600000001", "pw");
        session.loginAs("13600000001", "pw");
        String houseId = BoxJobsTest.openBox("房").getBoxInfo().getHouseInfo().getHouseId();
        queueIn("13600000002", houseId);
        queueIn("13600000003", houseId);
        // The owner logs back in, as queueIn leaves the last guest logged in.
        session.loginAs("13600000001", "pw");

        ActivityController<MuVideoCallActivity> screen = callFirstInQueue(); // Anna
        MuVideoCallActivity call = screen.get();
        // After the first guest is called, one guest remains queued; the loop waits for the label
        // to say so.
        TextView queue = (TextView) call.findViewById(R.id.tv_appointment_count);
        for (int i = 0; i < 500 && !"排队1人".equals(queue.getText().toString()); i++) {
            idle();
        }
        // user_prepare_list: the others waiting
        assertEquals("排队1人", queue.getText().toString());

        // Bob in the queue: send him a canned phrase, then switch to him
        waitingUser(call).performClick();
        idle();
        // The dialog's centre button opens the popup of canned phrases.
        userDialog(call).getDialog().findViewById(R.id.tv_center_btn).performClick();
        idle();
        TextView phrase = (TextView) call.popupWindow.getContentView().findViewById(R.id.tv_word_1);
        phrase.performClick();
        // The conversation id is the lower-cased md5 of the guest's uid.
        EMConversation chat = EMChatManager.getInstance().getConversation(CommonUtils.md5(bob).toLowerCase());
        // The phrase clicked is the last message sent in that conversation.
        assertEquals(phrase.getText().toString(), ((TextMessageBody) chat.getLastMessage().getBody()).getMessage());

        waitingUser(call).performClick();
        idle();
        assertEquals("UID:" + bob, ((TextView) userDialog(call).getDialog().findViewById(R.id.tv_uid)).getText().toString());
        // The left button switches the date to this guest.
        userDialog(call).getDialog().findViewById(R.id.tv_left_btn).performClick();
        // A fixed number of idle rounds, since no single field shows that the switch has
        // completed.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        // the date is with Bob now: Anna is the one waiting
        waitingUser(call).performClick();
        idle();
        assertEquals("UID:" + anna, ((TextView) userDialog(call).getDialog().findViewById(R.id.tv_uid)).getText().toString());
        // Closes the dialog before hanging up.
        userDialog(call).getDialog().findViewById(R.id.iv_close).performClick();

        // hang up: the call ends and the screen closes
        call.findViewById(R.id.action_hung_up).performClick();
        // Waits until hanging up has run through and the screen is finishing.
        for (int i = 0; i < 500 && !call.isFinishing(); i++) {
            idle();
        }
        assertTrue(call.isFinishing());
        // Destroying through the controller runs the screen's teardown, which finishing alone does
        // not.
        screen.destroy();
    }

    @Test
    public void countdownAndTopUp() {
        session.registerUser("13600000032", "pw");
        session.registerUser("13600000031", "pw");
        session.loginAs("13600000031", "pw");
        String houseId = BoxJobsTest.openBox("房").getBoxInfo().getHouseInfo().getHouseId();
        queueIn("13600000032", houseId);
        session.loginAs("13600000031", "pw");
        ActivityController<MuVideoCallActivity> screen = callFirstInQueue();
        MuVideoCallActivity call = screen.get();
        TextView tipText = (TextView) call.findViewById(R.id.tv_tip_msg);

        // a minute before the prepaid time user_video_link gave (1800 s) runs out: the fee tip, and
        // with no U coins the low-balance tip, which offers the top-up
        call.onUserJoined(7, 0);
        // From 1739 the next tick reaches 1740, which is 1800 - 60: one minute before the prepaid
        // time runs out.
        tick(call, 1739);
        assertEquals(" 1min后，视频通话将按照10U币/分收费", tipText.getText().toString());
        // With no U coins the low-balance tip is open; its right button goes to buying them.
        tip(call).getDialog().findViewById(R.id.tv_right_btn).performClick();
        assertEquals(BuyUActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());

        // 300 U coins bought (the test marks the order paid); the paid screen's signal makes the
        // call read /user/currency_package: 300 / 10 a minute = 30 more minutes
        session.server.markOrderPaid(createOrder("u300"));
        // Posts the event the paid screen sends, which makes the call reload the balance.
        EventBus.getDefault().post(new EmptyHolderC());
        for (int i = 0; i < 100; i++) {
            idle();
        }
        // Prepaid 1800 s plus 30 paid minutes (1800 s) gives 3600 s; the tick from 3549 to 3550
        // leaves 50 seconds, as the countdown shows.
        tick(call, 3549);
        assertEquals("倒计时50", tipText.getText().toString());

        // the time used up ends the call, the low-balance tip still open
        tick(call, 3539);
        tick(call, 3599);
        assertEquals("您的时间已经全部用完", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 500 && !call.isFinishing(); i++) {
            idle();
        }
        assertTrue(call.isFinishing());
        screen.destroy();
    }

    /** Sets the call's clock and waits for its next one-second tick. */
    private static void tick(MuVideoCallActivity call, int seconds) {
        // The next tick moves the value on; the loop stops at that change, so callers see the
        // screen as at second seconds + 1, e.g. 1739 gives 1740.
        call.elapsedSeconds = seconds;
        for (int i = 0; i < 300 && call.elapsedSeconds == seconds; i++) {
            idle();
        }
    }

    /** From "my box", calls the first user in the queue. */
    private static ActivityController<MuVideoCallActivity> callFirstInQueue() {
        // Starts the owner's box screen and waits for at least one queued row.
        MyBoxActivity box = ServerSession.start(MyBoxActivity.class, null);
        for (int i = 0; i < 500 && box.appointmentAdapter.getCount() < 1; i++) {
            idle();
        }
        // A fresh adapter view for row 0 is enough to click its start button; it needs no parent
        // list.
        box.appointmentAdapter.getView(0, null, null).findViewById(R.id.tv_start_video).performClick();
        // The started intent is built into a real activity with setup, and the controller is
        // returned so the test can destroy it.
        return Robolectric.buildActivity(MuVideoCallActivity.class, ServerSession.nextStarted()).setup();
    }

    /** The order as PaymentDialog creates it (/user/create_order); returns its id. */
    private static String createOrder(String packageId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MYApplication.getInstance().getLoginUser().getToken());
        params.addBodyParameter("version", AppConfig.getVersion());
        params.addBodyParameter("channel", "alipay");
        params.addBodyParameter("id", packageId);
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback receives the raw body string, or the HttpException on failure.
        HttpUtil.postWithCallback(AppConfig.buildApiUrl("/user/create_order"), params, new HttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String str, int i) {
                result.set(str);
            }

            @Override
            public void onFailure(HttpException e, String body, int i) {
                result.set(e);
            }
        }, 1);
        // The order id is read from the items object of the JSON reply; the cast assumes the
        // success branch.
        return JSON.parseObject((String) ServerSession.await(result)).getJSONObject("items").getString("order_id");
    }

    private static DialogFragment tip(MuVideoCallActivity call) {
        return (DialogFragment) call.getSupportFragmentManager().findFragmentByTag("MyTipDialog");
    }

    @Test
    public void inviteAcceptedAsViewer() {
        // The owner's uid is the channel the invite names.
        String owner = session.registerUser("13600000011", "pw");
        session.loginAs("13600000011", "pw");
        BoxJobsTest.openBox("房");
        session.registerUser("13600000012", "pw");
        // The invitee stays logged in, so accepting acts for them.
        session.loginAs("13600000012", "pw");

        VideoInviteDialog dialog = showInvite(owner);
        dialog.getDialog().findViewById(R.id.tv_right_btn).performClick();
        Intent next = ServerSession.nextStarted();
        assertEquals(MuVideoCallActivity.class.getName(), next.getComponent().getClassName());
        // The default of true means a missing flag would also fail: the invitee must join as a
        // viewer, not the owner.
        assertTrue(!next.getBooleanExtra("extra_key_is_owner", true));

        ActivityController<MuVideoCallActivity> screen = Robolectric.buildActivity(MuVideoCallActivity.class, next).setup(); // user_video_connect
        MuVideoCallActivity call = screen.get();
        call.onUserJoined(7, 0);
        // From 299 the next tick reaches 300, the report interval; the elapsed label shows 300 s
        // as 05:00.
        call.elapsedSeconds = 299; // the report every 300 s: user_video_monitor
        for (int i = 0; i < 300 && call.elapsedSeconds < 300; i++) {
            idle();
        }
        assertEquals("05:00", ((TextView) call.findViewById(R.id.stat_time)).getText().toString());
        call.findViewById(R.id.action_hung_up).performClick(); // user_video_break
        for (int i = 0; i < 500 && !call.isFinishing(); i++) {
            idle();
        }
        assertTrue(call.isFinishing());
        screen.destroy();

        // the call was answered and reported: the owner has no missed call
        session.loginAs("13600000011", "pw");
        assertEquals(0, missedCalls());
    }

    @Test
    public void inviteDeclined() {
        String owner = session.registerUser("13600000021", "pw");
        session.registerUser("13600000022", "pw");
        session.loginAs("13600000022", "pw");

        VideoInviteDialog dialog = showInvite(owner);
        // The left button declines.
        dialog.getDialog().findViewById(R.id.tv_left_btn).performClick();
        idle();
        // Declining dismisses the dialog and drops the invite from MYApplication.
        assertTrue(!dialog.isAdded());
        assertTrue(!MYApplication.getInstance().hasVideoInvites());
    }

    /** The invite as MainActivity shows it on a "video_link" message (hosted in a plain screen). */
    private static VideoInviteDialog showInvite(String ownerUid) {
        VideoInviteInfo invite = new VideoInviteInfo();
        // The invite's channel id is the owner's uid, which is what accepting joins.
        invite.setChannelId(ownerUid);
        invite.setName("房主");
        invite.setContent("邀请你视频约会");
        // The invite is also registered on MYApplication, which is where declining removes it.
        MYApplication.getInstance().addVideoInvite(invite);
        // A plain FragmentActivity is enough to host the dialog.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoInviteDialog dialog = new VideoInviteDialog();
        Bundle args = new Bundle();
        args.putSerializable(VideoInviteDialog.INVITE_INFO_ARG, invite);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "VideoInviteDialog");
        // Lets the show transaction commit so the dialog's views exist.
        idle();
        assertEquals("邀请你视频约会", ((TextView) dialog.getDialog().findViewById(R.id.tv_msg)).getText().toString());
        return dialog;
    }

    private static View waitingUser(MuVideoCallActivity call) {
        RecyclerView list = (RecyclerView) call.findViewById(R.id.lv_appointment_user);
        // The queue list is expanded first so its rows can be shown.
        call.findViewById(R.id.ll_appointment_expand).performClick();
        // RecyclerView creates its row views only during layout, so it is measured and laid out
        // here before getChildAt is asked for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        return list.getChildAt(0);
    }

    private static DialogFragment userDialog(MuVideoCallActivity call) {
        return (DialogFragment) call.getSupportFragmentManager().findFragmentByTag("VideoUserDialog");
    }

    private static int missedCalls() {
        AtomicReference<Object> result = new AtomicReference<>();
        SquareApi.getInstance().loadMissedCount(new SquareApi.MissedCountCallback() {
            @Override
            public void onSuccess(MissedCallsCountResponse response) {
                result.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                result.set(e);
            }
        });
        // Each test starts with no missed calls, so an answered and reported call should leave the
        // count at 0.
        return ((MissedCallsCountResponse) ServerSession.await(result)).getMissedCallsCount().getCount();
    }

    private void queueIn(String phone, String houseId) {
        // Same booking as in MyBoxJobsTest; this guest stays logged in afterwards.
        session.loginAs(phone, "pw");
        InviteBoxBean bean = new InviteBoxBean();
        bean.setHouseId(houseId);
        AtomicReference<Object> done = new AtomicReference<>();
        SquareApi.getInstance().prepareInvitation(bean, new SquareApi.PrepareCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                done.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                done.set(e);
            }
        });
        assertEquals(0, ((BaseResponse) ServerSession.await(done)).getErrCode());
    }
}
