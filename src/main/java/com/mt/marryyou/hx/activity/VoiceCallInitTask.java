/*
 * Starts the calling sound and stores the returned stream id in soundStreamId, which later tasks
 * pass to soundPool.stop.
 */
package com.mt.marryyou.hx.activity;

class VoiceCallInitTask implements Runnable {
    final VoiceCallActivity activity;

    VoiceCallInitTask(VoiceCallActivity voiceCallActivity) {
        this.activity = voiceCallActivity;
    }

    public void run() {
        this.activity.soundStreamId = this.activity.playCallingSound();
    }
}
