/*
 * Clears local chat history through the chat SDK: deleteChatHistory empties the conversation with
 * one user.
 */
package com.mt.marryyou.hx.db;

import android.content.Context;

import com.easemob.chat.EMChatManager;

/**
 * The local chat records: deleting the history with one user empties that conversation.
 */
public class ChatHelper {

    public ChatHelper(Context context) {
    }

    public void deleteChatHistory(String username) {
        EMChatManager.getInstance().clearConversation(username);
    }
}
