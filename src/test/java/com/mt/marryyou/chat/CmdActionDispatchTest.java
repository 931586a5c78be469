/*
 * Robolectric test of HxSdkHelper's handling of a received video_link CMD: it logs into the chat
 * manager, hands it a CMD carrying uid, nick name, photo and alert attributes, runs the main
 * looper, and checks that MYApplication keeps an invite under the uid as channel and that
 * MainActivity was started with the action and a CmdCarryInfo. A second CMD must start
 * MainActivity exactly once more.
 */
package com.mt.marryyou.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.square.bean.CmdCarryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The CMD action dispatch: with no chat screen open, a "video_link" CMD keeps the caller's video
 * invite and sends the cmd_logout broadcast, which opens MainActivity with the action and what the
 * message carried, once for each CMD.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class CmdActionDispatchTest {

    @Test
    public void videoLinkKeepsTheInviteAndOpensMainActivity() {
        MYApplication app = (MYApplication) RuntimeEnvironment.getApplication();
        // Cast to reach its eventListener field, which is detached at the end.
        HxSdkHelper helper = (HxSdkHelper) HxSdkHelper.getInstance(); // the one the app set up
        // The result is ignored; the test goes on without waiting for any callback.
        EMChatManager.getInstance().login("cmd-me", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

        sendVideoLink("2002", "Ann");

        assertNotNull(app.getVideoInviteByChannel("2002"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mt.marryyou.module.MainActivity", started.getComponent().getClassName());
        assertEquals("video_link", started.getStringExtra("action"));
        CmdCarryInfo info = (CmdCarryInfo) started.getSerializableExtra("cmd_carry_info");
        // The message's nick_name and uid come back as the carry info's name and channel id.
        assertEquals("Ann", info.getName());
        assertEquals("2002", info.getChannelId());

        // a second invite opens MainActivity once more, not once per earlier CMD
        sendVideoLink("2003", "Bea");
        // Detached once the last CMD is sent, so no further CMD reaches this helper.
        EMChatManager.getInstance().unregisterEventListener(helper.eventListener);
        assertEquals("Bea", ((CmdCarryInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("cmd_carry_info")).getName());
        // The first invite's intent was already taken above, so Bea's start followed by null shows
        // one start per CMD.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void sendVideoLink(String uid, String name) {
        EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        cmd.setFrom("cmd-peer");
        cmd.addBody(new CmdMessageBody("video_link"));
        cmd.setAttribute("uid", uid);
        cmd.setAttribute("nick_name", name);
        cmd.setAttribute("headphoto", "http://img/ann.jpg");
        cmd.setAttribute("alert", name + " invites you");
        EMChatManager.getInstance().sendMessage(cmd, null);
        // Idling runs the broadcast and the activity start it causes before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
