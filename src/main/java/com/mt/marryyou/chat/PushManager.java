/*
 * Chat push setup whose init takes a context and does nothing.
 */
package com.mt.marryyou.chat;

import android.content.Context;

/**
 * 推送管理类: the chat's push setup. No push service runs here (the chat delivers in-process), so
 * init has nothing to set up.
 */
class PushManager {

    void init(Context context) {
    }
}
