package com.mt.marryyou.module.square.view;

import com.mt.marryyou.utils.ToastUtils;

/**
 * Runnable that shows a toast telling the user the chat message could not be sent.
 */
class MessageSendFailedToast implements Runnable {
    final ChatMessageCallback callback;

    MessageSendFailedToast(ChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Shown on every send error; the error code and text from onError are not displayed.
        ToastUtils.showToast(this.callback.activity.getApplicationContext(), "消息发送失败,请重试");
    }
}
