/*
 * Runnable that shows the stored message as a short toast, using the VoiceCallActivity as context.
 */
package com.mt.marryyou.hx.activity;

import android.widget.Toast;

class ToastTask implements Runnable {
    final VoiceCallActivity activity;
    final String message;

    ToastTask(VoiceCallActivity voiceCallActivity, String message) {
        this.activity = voiceCallActivity;
        this.message = message;
    }

    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
