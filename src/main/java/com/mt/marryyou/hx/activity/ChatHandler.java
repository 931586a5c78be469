/*
 * Swaps the microphone image to the recording animation frame whose index arrives in msg.what.
 */
package com.mt.marryyou.hx.activity;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler {
    final ChatActivity activity;

    ChatHandler(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    public void handleMessage(Message msg) {
        // msg.what must be a valid index into recordAnimFrames, otherwise the array access throws.
        this.activity.micImage.setImageDrawable(this.activity.recordAnimFrames[msg.what]);
    }
}
