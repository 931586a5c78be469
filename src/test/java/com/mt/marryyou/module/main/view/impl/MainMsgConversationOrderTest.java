/*
 * Checks the list MainMsgFragment.loadConversations builds from the chat SDK's conversations.
 * After a login, three text messages arrive a few milliseconds apart and one conversation is
 * opened with no message. The list must hold only the two ordinary conversations that have
 * messages, the newest one first. The system conversation, whose user name is the lowercase md5 of
 * "100000", must be left out of the list and set in the fragment's hasSystemConversation and
 * systemConversation fields.
 */
package com.mt.marryyou.module.main.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The messages tab lists the conversations that hold messages, newest last message first, and
 * keeps the system conversation (uid 100000) apart for its header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class MainMsgConversationOrderTest {

    @Test
    public void newestFirstAndSystemConversationApart() throws Exception {
        // The login callbacks are empty; the test does not wait for onSuccess before adding
        // messages.
        EMChatManager.getInstance().login("order-me", "pw", new EMCallBack() {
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
        // The system conversation is found by this hashed name, so it must be built the same way
        // the fragment compares it.
        String system = CommonUtils.md5("100000").toLowerCase();
        receive("peer-old");
        // The short pauses give each message a later time than the one before, so peer-new is
        // newest and peer-old oldest.
        Thread.sleep(5);
        receive(system);
        Thread.sleep(5);
        receive("peer-new");
        // Opens a conversation that holds no message, which the list must drop.
        EMChatManager.getInstance().getConversation("peer-empty");

        MainMsgFragment fragment = new MainMsgFragment();
        List<EMConversation> list = fragment.loadConversations();

        assertEquals(2, list.size());
        assertEquals("peer-new", list.get(0).getUserName());
        assertEquals("peer-old", list.get(1).getUserName());
        assertTrue(fragment.hasSystemConversation);
        assertEquals(system, fragment.systemConversation.getUserName());
    }

    /**
     * Builds an incoming text message from the given sender to the logged-in user, and passes it
     * to sendMessage with no callback, so that it lands in the sender's conversation.
     */
    private static void receive(String from) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setReceipt("order-me");
        message.addBody(new TextMessageBody("hello"));
        EMChatManager.getInstance().sendMessage(message, null);
    }
}
