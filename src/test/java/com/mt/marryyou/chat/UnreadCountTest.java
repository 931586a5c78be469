package com.mt.marryyou.chat;

import static org.junit.Assert.assertEquals;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The unread count of the message tab (MainActivity.getUnreadCount): received unread messages of
 * every conversation except chat rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class UnreadCountTest {

    @Test
    public void chatRoomMessagesAreNotCounted() {
        EMChatManager.getInstance().login("unread-me", "pw", new EMCallBack() {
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
        receive("unread-peer", "unread-me", EMMessage.ChatType.Chat);
        receive("unread-peer", "unread-me", EMMessage.ChatType.Chat);
        receive("room-member", "room-1", EMMessage.ChatType.ChatRoom);

        assertEquals(2, new MainActivity().getUnreadCount());
    }

    /** A text message to the logged-in user (a chat one) or to a chat room. */
    private static void receive(String from, String to, EMMessage.ChatType chatType) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setReceipt(to);
        message.setChatType(chatType);
        message.addBody(new TextMessageBody("hello"));
        EMChatManager.getInstance().sendMessage(message, null);
    }
}
