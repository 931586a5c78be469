/*
 * Voice-call version of the end-of-call logic. It stops the timer and keeps its final text as
 * callDurationText. It then picks a status message and callState from the SDK error or the
 * activity's flags, and posts VoiceCallFinishTask to run 200 ms later. ERROR_NORESPONSE shows the
 * The_other_party_did_not_answer_new string here.
 */
package com.mt.marryyou.hx.activity;

import com.easemob.chat.EMCallStateChangeListener;
import com.marryyou.R;

class VoiceCallEndTask implements Runnable {
    final VoiceCallStateListener listener;
    final EMCallStateChangeListener.CallError error;

    VoiceCallEndTask(VoiceCallStateListener voiceCallStateListener, EMCallStateChangeListener.CallError error) {
        this.listener = voiceCallStateListener;
        this.error = error;
    }

    private void scheduleFinish() {
        // The 200 ms delay keeps the status chosen in run on screen before VoiceCallFinishTask
        // saves the record and closes the activity.
        this.listener.activity.handler.postDelayed(new VoiceCallFinishTask(this), 200);
    }

    public void run() {
        this.listener.activity.callTimer.stop();
        // Captured after stop, so it holds the duration displayed when the call ended.
        this.listener.activity.callDurationText = this.listener.activity.callTimer.getText().toString();
        String refusedText = this.listener.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String connectionFailedText = this.listener.activity.getResources().getString(R.string.Connection_failure);
        String offlineText = this.listener.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String busyText = this.listener.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String noResponseText = this.listener.activity.getResources().getString(R.string.The_other_party_did_not_answer_new);
        this.listener.activity.getResources().getString(R.string.hang_up);
        String otherHungUpText = this.listener.activity.getResources().getString(R.string.The_other_is_hang_up);
        String unansweredText = this.listener.activity.getResources().getString(R.string.did_not_answer);
        String cancelledText = this.listener.activity.getResources().getString(R.string.Has_been_cancelled);
        String hangUpText = this.listener.activity.getResources().getString(R.string.hang_up);
        // SDK errors are tested before the flags, so REJECTED reports refusal and BEREFUESD even
        // if isRinging is set.
        if (this.error == EMCallStateChangeListener.CallError.REJECTED) {
            this.listener.activity.callState = CallActivity.CallState.BEREFUESD;
            this.listener.activity.statusText.setText(refusedText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            this.listener.activity.statusText.setText(connectionFailedText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_INAVAILABLE) {
            this.listener.activity.callState = CallActivity.CallState.OFFLINE;
            this.listener.activity.statusText.setText(offlineText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            this.listener.activity.callState = CallActivity.CallState.BUSY;
            this.listener.activity.statusText.setText(busyText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            this.listener.activity.callState = CallActivity.CallState.NORESPONSE;
            this.listener.activity.statusText.setText(noResponseText);
        } else if (this.listener.activity.isCallEstablished) {
            this.listener.activity.callState = CallActivity.CallState.NORMAL;
            if (!this.listener.activity.isLocalHangUp) {
                this.listener.activity.statusText.setText(otherHungUpText);
            }
        } else if (this.listener.activity.isRinging) {
            this.listener.activity.callState = CallActivity.CallState.UNANSWERED;
            this.listener.activity.statusText.setText(unansweredText);
        } else if (this.listener.activity.callState != CallActivity.CallState.NORMAL) {
            this.listener.activity.callState = CallActivity.CallState.CANCED;
            this.listener.activity.statusText.setText(cancelledText);
        } else {
            this.listener.activity.statusText.setText(hangUpText);
        }
        scheduleFinish();
    }
}
