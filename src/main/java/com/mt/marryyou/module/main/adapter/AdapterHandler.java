/*
 * Message handler tied to a UserInfoAdapter; it hands every message to the base Handler and does
 * nothing more.
 */
package com.mt.marryyou.module.main.adapter;

import android.os.Handler;
import android.os.Message;

class AdapterHandler extends Handler {
    final UserInfoAdapter adapter;

    AdapterHandler(UserInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
