/*
 * UI-thread step for the CONNECTING state that shows the activity's connectingText string in
 * statusText.
 */
package com.mt.marryyou.hx.activity;

class VoiceCallConnectingTask implements Runnable {
    final VoiceCallStateListener listener;

    VoiceCallConnectingTask(VoiceCallStateListener voiceCallStateListener) {
        this.listener = voiceCallStateListener;
    }

    public void run() {
        this.listener.activity.statusText.setText(this.listener.activity.connectingText);
    }
}
