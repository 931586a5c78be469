/*
 * Puts the voice call screen into the talking state once the call is accepted. It stops the
 * calling sound, labels the call direct or relayed, starts the duration timer from zero and sets
 * the state to NORMAL.
 */
package com.mt.marryyou.hx.activity;

import android.os.SystemClock;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.marryyou.R;

class VoiceCallAcceptedTask implements Runnable {
    final VoiceCallStateListener listener;

    VoiceCallAcceptedTask(VoiceCallStateListener voiceCallStateListener) {
        this.listener = voiceCallStateListener;
    }

    public void run() {
        try {
            // Errors from stopping the sound are ignored so the remaining steps still run.
            if (this.listener.activity.soundPool != null) {
                this.listener.activity.soundPool.stop(this.listener.activity.soundStreamId);
            }
        } catch (Exception e) {
        }
        // The speaker is switched off only when isCallReady is false; otherwise its setting is
        // left alone.
        if (!this.listener.activity.isCallReady) {
            this.listener.activity.closeSpeakerOn();
        }
        ((TextView) this.listener.activity.findViewById(R.id.tv_is_p2p)).setText(EMChatManager.getInstance().isDirectCall() ? R.string.direct_call : R.string.relay_call);
        this.listener.activity.callTimer.setVisibility(0);
        this.listener.activity.callTimer.setBase(SystemClock.elapsedRealtime());
        this.listener.activity.callTimer.start();
        this.listener.activity.statusText.setText(this.listener.activity.getResources().getString(R.string.In_the_call));
        this.listener.activity.callState = CallActivity.CallState.NORMAL;
    }
}
