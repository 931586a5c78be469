/*
 * Decides how a finished call ended, shows a matching status message and records the outcome in
 * the activity's callState, then closes the screen 200 ms later through CallFinishTask. The SDK
 * error is checked first. Only when it matches none of the listed errors do the activity flags
 * isCallEstablished and isRinging, and then callState, pick the result.
 */
package com.mt.marryyou.hx.activity;

import com.easemob.chat.EMCallStateChangeListener;
import com.marryyou.R;

class CallEndTask implements Runnable {
    final CallStateHolder holder;
    final EMCallStateChangeListener.CallError error;

    CallEndTask(CallStateHolder holder, EMCallStateChangeListener.CallError error) {
        this.holder = holder;
        this.error = error;
    }

    /***
     * 通话结束后延迟一段时间再关闭界面
     */
    private void scheduleFinish(){
        // The posted task keeps a reference to this instance and reaches the same activity through
        // holder.
        this.holder.activity.handler.postDelayed(new CallFinishTask(this), 200);
    }

    public void run() {
        this.holder.activity.callTimer.stop();
        // Read right after stop, so callDurationText keeps the duration displayed at the moment
        // the call ended.
        this.holder.activity.callDurationText = this.holder.activity.callTimer.getText().toString();
        String refusedText = this.holder.activity.getResources().getString(R.string.The_other_party_refused_to_accept);
        String connectionFailedText = this.holder.activity.getResources().getString(R.string.Connection_failure);
        String offlineText = this.holder.activity.getResources().getString(R.string.The_other_party_is_not_online);
        String busyText = this.holder.activity.getResources().getString(R.string.The_other_is_on_the_phone_please);
        String noResponseText = this.holder.activity.getResources().getString(R.string.The_other_party_did_not_answer);
        String hangUpText = this.holder.activity.getResources().getString(R.string.hang_up);
        String otherHungUpText = this.holder.activity.getResources().getString(R.string.The_other_is_hang_up);
        String unansweredText = this.holder.activity.getResources().getString(R.string.did_not_answer);
        String cancelledText = this.holder.activity.getResources().getString(R.string.Has_been_cancelled);
        // Order matters: an SDK error wins over the local flags, so a REJECTED call reports
        // refusal and BEREFUESD even if isRinging is still set.
        if (this.error == EMCallStateChangeListener.CallError.REJECTED) {
            this.holder.activity.callState = CallActivity.CallState.BEREFUESD;
            this.holder.activity.statusText.setText(refusedText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_TRANSPORT) {
            this.holder.activity.statusText.setText(connectionFailedText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_INAVAILABLE) {
            this.holder.activity.callState = CallActivity.CallState.OFFLINE;
            this.holder.activity.statusText.setText(offlineText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_BUSY) {
            this.holder.activity.callState = CallActivity.CallState.BUSY;
            this.holder.activity.statusText.setText(busyText);
        } else if (this.error == EMCallStateChangeListener.CallError.ERROR_NORESPONSE) {
            this.holder.activity.callState = CallActivity.CallState.NORESPONSE;
            this.holder.activity.statusText.setText(noResponseText);
        } else if (this.holder.activity.isCallEstablished) {
            this.holder.activity.callState = CallActivity.CallState.NORMAL;
            if (!this.holder.activity.isLocalHangUp) {
                this.holder.activity.statusText.setText(otherHungUpText);
            }
        } else if (this.holder.activity.isRinging) {
            this.holder.activity.callState = CallActivity.CallState.UNANSWERED;
            this.holder.activity.statusText.setText(unansweredText);
        } else if (this.holder.activity.callState != CallActivity.CallState.NORMAL) {
            this.holder.activity.callState = CallActivity.CallState.CANCED;
            this.holder.activity.statusText.setText(cancelledText);
        } else {
            this.holder.activity.statusText.setText(hangUpText);
        }
        scheduleFinish();
    }
}
