/*
 * Bridges the chat SDK's call-state callbacks to the video call screen. Two states become tasks
 * run through runOnUiThread, which runs a task at once when already on the UI thread and posts it
 * otherwise.
 */
package com.mt.marryyou.hx.activity;

import com.easemob.chat.EMCallStateChangeListener;

/**
 * The video call's state listener: an accepted call switches the screen to in-call
 * (CallConnectTask), a disconnected one ends it (CallEndTask), both on the UI thread.
 */
class CallStateHolder implements EMCallStateChangeListener {
    final VideoCallActivity activity;

    CallStateHolder(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(CallState callState, CallError error) {
        // Only ACCEPTED and DISCONNNECTED act; all other states are ignored. The disconnect's
        // error is handed to the end task along with this holder.
        switch (callState) {
            case ACCEPTED:
                activity.runOnUiThread(new CallConnectTask(this));
                break;
            case DISCONNNECTED:
                activity.runOnUiThread(new CallEndTask(this, error));
                break;
            default:
                break;
        }
    }
}
