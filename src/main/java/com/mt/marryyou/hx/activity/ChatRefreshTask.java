/*
 * Runnable that refreshes the activity's chatAdapter when run.
 */
package com.mt.marryyou.hx.activity;

class ChatRefreshTask implements Runnable {
    final ChatActivity activity;

    ChatRefreshTask(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public void run() {
        this.activity.chatAdapter.refresh();
    }
}
