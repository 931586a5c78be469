// Stand-in for the EaseMob chat SDK's com.easemob.chat.EMCallStateChangeListener (not served): the
// state and error of a voice or video call.
package com.easemob.chat;

public interface EMCallStateChangeListener {

    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNNECTED
    }

    enum CallError {
        REJECTED, ERROR_TRANSPORT, ERROR_INAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE
    }

    void onCallStateChanged(CallState callState, CallError error);
}
