/*
 * Runs on the UI thread for the CONNECTED state and only changes statusText to the connected-with
 * message.
 */
package com.mt.marryyou.hx.activity;

import com.marryyou.R;

class VoiceCallConnectedTask implements Runnable {
    final VoiceCallStateListener listener;

    VoiceCallConnectedTask(VoiceCallStateListener voiceCallStateListener) {
        this.listener = voiceCallStateListener;
    }

    public void run() {
        this.listener.activity.statusText.setText(this.listener.activity.getResources().getString(R.string.have_connected_with));
    }
}
