/*
 * Logs in to the chat service, with phone as the password argument; a new ChatLoginCallback
 * receives the outcome.
 */
package com.mt.marryyou.common.api;

import com.easemob.chat.EMChatManager;

public class ChatLoginHelper {

    public static void login(String easemobName, String phone) {
        EMChatManager.getInstance().login(easemobName, phone, new ChatLoginCallback());
    }
}
