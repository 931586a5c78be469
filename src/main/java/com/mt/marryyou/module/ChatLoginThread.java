/*
 * Runs ChatSession's login on its own thread, so the call does not hold up the thread that starts
 * it.
 */
package com.mt.marryyou.module;

import com.mt.marryyou.hx.sdk.controller.ChatSession;

class ChatLoginThread extends Thread {
    final MainActivity.ConnectionListener handler;

    ChatLoginThread(MainActivity.ConnectionListener target) {
        this.handler = target;
    }

    @Override
    public void run() {
        // 正式登陆
        ChatSession.getInstance().login();
    }
}
