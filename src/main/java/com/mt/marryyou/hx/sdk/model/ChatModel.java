/*
 * Reads and writes the message-notification switch in a private preferences file. Each call
 * fetches the preferences anew from the stored Context, so this class holds no state besides that
 * Context.
 */
package com.mt.marryyou.hx.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings the session keeps, stored in the app's preferences: whether new messages are
 * shown as notifications (on unless switched off).
 */
public class ChatModel {
    private static final String PREFS_NAME = "chat_settings";
    private static final String KEY_MSG_NOTIFICATION = "msg_notification";

    protected final Context context;

    public ChatModel(Context context) {
        this.context = context;
    }

    protected SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isMsgNotificationEnabled() {
        // A key that was never written reads as true, so notifications are on after a fresh
        // install.
        return getPreferences().getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_MSG_NOTIFICATION, enabled).apply();
    }
}
