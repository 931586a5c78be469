/*
 * Each test registers and logs in a fresh user through ServerSession and logs the chat session in.
 * It then drives a call screen by clicks and checks the call-state text. After hang-up it checks
 * the last message stored in the conversation with the peer. The incoming case starts from a
 * broadcast and follows the Intent the app started. The outgoing case opens the video screen
 * directly with a username extra.
 */
package com.mt.marryyou.module.msg;

import static com.mt.marryyou.ServerSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.marryyou.R;
import com.mt.marryyou.ServerSession;
import com.mt.marryyou.chat.HxExtraKeys;
import com.mt.marryyou.hx.activity.VideoCallActivity;
import com.mt.marryyou.hx.activity.VoiceCallActivity;
import com.mt.marryyou.hx.sdk.controller.ChatSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Voice and video calls over the chat SDK stand-in (which carries no media): an incoming voice
 * call answered and hung up, an outgoing video call cancelled; each leaves its record in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    private void loggedIn(String phone) {
        session.registerUser(phone, "pw");
        session.loginAs(phone, "pw");
        // Runs after the app login in every test, so a call screen never opens without both
        // logins.
        ChatSession.getInstance().login();
    }

    private static String text(android.app.Activity screen) {
        // Both call screens show their state in tv_call_state, and the assertions compare its
        // text.
        return ((TextView) screen.findViewById(R.id.tv_call_state)).getText().toString();
    }

    private static EMMessage lastRecord(String peer) {
        // The conversation is keyed by the peer's chat name, and its last message is the record
        // the call screen writes at hang-up.
        return EMChatManager.getInstance().getConversation(peer).getLastMessage();
    }

    @Test
    public void incomingVoiceCall() throws Exception {
        loggedIn("13900000041");
        String peer = "peer-voice";
        // the chat SDK announces the call; the app's call receiver opens the voice call screen
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(EMChatManager.getInstance().getIncomingCallBroadcastAction())
                        .putExtra("from", peer).putExtra("type", "voice"));
        // Takes the Intent the receiver started. ServerSession.start then builds the screen from
        // it.
        Intent next = ServerSession.nextStarted();
        assertEquals(VoiceCallActivity.class.getName(), next.getComponent().getClassName());
        VoiceCallActivity call = ServerSession.start(VoiceCallActivity.class, next);
        assertEquals("邀请你通话", text(call));

        call.findViewById(R.id.btn_answer_call).performClick();
        // Lets the answer take effect before the state text is checked.
        idle();
        assertEquals("通话中…", text(call));
        call.findViewById(R.id.btn_hangup_call).performClick();
        // 300 ms of main-looper time lets the screen's delayed close run, so isFinishing is true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(call.isFinishing());
        EMMessage record = lastRecord(peer);
        // RECEIVE marks the record of an incoming call. Because the call was answered, its text
        // begins with a duration.
        assertEquals(EMMessage.Direct.RECEIVE, record.direct);
        assertTrue(((TextMessageBody) record.getBody()).getMessage().startsWith("通话时长"));
        // The flag is stored as the string "true". Reading it with a null default makes a missing
        // flag fail.
        assertEquals("true", record.getStringAttribute(HxExtraKeys.VOICE_CALL_FLAG, null));
    }

    @Test
    public void outgoingVideoCallCancelled() throws Exception {
        loggedIn("13900000042");
        String peer = "peer-video";
        VideoCallActivity call = ServerSession.start(VideoCallActivity.class,
                new Intent().putExtra("username", peer));
        assertEquals("正在连接对方…", text(call));

        call.findViewById(R.id.btn_hangup_call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(call.isFinishing());
        EMMessage record = lastRecord(peer);
        // SEND marks the outgoing call. Cancelled before it was answered, its body is the fixed
        // cancel text instead of a duration.
        assertEquals(EMMessage.Direct.SEND, record.direct);
        assertEquals("已取消", ((TextMessageBody) record.getBody()).getMessage());
        assertEquals("true", record.getStringAttribute(HxExtraKeys.VIDEO_CALL_FLAG, null));
    }
}
