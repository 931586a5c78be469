/*
 * Switches the call screen into its in-call state once connected: it stops the ringing sound,
 * turns the speaker on, labels the call direct or relayed, starts the timer, hides the dialing
 * view, marks the state NORMAL and starts monitoring.
 */
package com.mt.marryyou.hx.activity;

import android.os.SystemClock;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.marryyou.R;

class CallConnectTask implements Runnable {
    final CallStateHolder holder;

    CallConnectTask(CallStateHolder holder) {
        this.holder = holder;
    }

    public void run(){
        try {
            // Stopping the sound may throw; any exception is ignored so the rest of the setup
            // still runs.
            if (this.holder.activity.soundPool != null) {
                this.holder.activity.soundPool.stop(this.holder.activity.soundStreamId);
            }
        } catch (Exception e) {
        }
        this.holder.activity.openSpeakerOn();
        ((TextView) this.holder.activity.findViewById(R.id.tv_is_p2p)).setText(EMChatManager.getInstance().isDirectCall() ? R.string.direct_call : R.string.relay_call);
        this.holder.activity.speakerIcon.setImageResource(R.drawable.icon_speaker_on);
        this.holder.activity.isConnected = true;
        this.holder.activity.callTimer.setVisibility(0);
        // The base is set to now before start, so the chronometer counts up from zero.
        this.holder.activity.callTimer.setBase(SystemClock.elapsedRealtime());
        this.holder.activity.callTimer.start();
        this.holder.activity.dialingView.setVisibility(4);
        this.holder.activity.statusText.setText(R.string.In_the_call);
        this.holder.activity.callState = CallActivity.CallState.NORMAL;
        this.holder.activity.startMonitor();
    }
}
