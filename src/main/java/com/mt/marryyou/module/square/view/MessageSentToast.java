package com.mt.marryyou.module.square.view;

import com.mt.marryyou.utils.ToastUtils;

/**
 * Runnable that shows a toast confirming the chat message was sent successfully.
 */
class MessageSentToast implements Runnable {
    final ChatMessageCallback callback;

    MessageSentToast(ChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
       // Reaches the activity through the callback; the toast uses the application context.
       ToastUtils.showToast(this.callback.activity.getApplicationContext(), "消息已发送");
    }
}
