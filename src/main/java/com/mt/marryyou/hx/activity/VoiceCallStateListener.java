/*
 * Receives Easemob call state changes and forwards each handled state to the UI thread as its own
 * task: CONNECTING, CONNECTED, ACCEPTED and DISCONNNECTED. Every other state is ignored.
 */
package com.mt.marryyou.hx.activity;

import com.easemob.chat.EMCallStateChangeListener;

class VoiceCallStateListener implements EMCallStateChangeListener {
    final VoiceCallActivity activity;

    VoiceCallStateListener(VoiceCallActivity voiceCallActivity) {
        this.activity = voiceCallActivity;
    }

    public void onCallStateChanged(CallState callState, CallError error) {
        switch (callState) {
            case CONNECTING:
                this.activity.runOnUiThread(new VoiceCallConnectingTask(this));
                return;
            case CONNECTED:
                this.activity.runOnUiThread(new VoiceCallConnectedTask(this));
                return;
            case ACCEPTED:
                this.activity.runOnUiThread(new VoiceCallAcceptedTask(this));
                return;
            case DISCONNNECTED:
                // Only the end task receives the error, which it uses to choose the status text
                // and callState.
                this.activity.runOnUiThread(new VoiceCallEndTask(this, error));
                return;
            default:
                return;
        }
    }
}
