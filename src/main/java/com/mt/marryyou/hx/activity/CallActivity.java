/*
 * Holds the shared state and helpers of the voice and video call screens. onCreate reads the peer
 * and the call direction from the intent and loads the ring sound, and the subclasses drive the
 * call. When the call ends, saveCallRecord writes a local text message describing the outcome into
 * the peer's conversation. Audio routing goes through AudioManager, and onDestroy puts the mode
 * and speaker back to normal because those settings are device-wide. Subclasses must assign
 * answerButton and hangupButton before onClick can run.
 */
package com.mt.marryyou.hx.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.chat.HxExtraKeys;

/**
 * The base of the voice and video call screens: the peer ("username" extra), the side
 * ("isComingCall" extra), the ring, the speaker, the call's end state and the call record that
 * goes into the chat with the peer.
 */
public abstract class CallActivity extends BaseActivity implements View.OnClickListener {

    /** How a call ended; saveCallRecord words the record by it. */
    public enum CallState {
        /**
         * Any state not matched earlier in saveCallRecord, including CANCED and a null callState,
         * gets the cancelled text.
         */
        NORMAL, BEREFUESD, OFFLINE, BUSY, NORESPONSE, UNANSWERED, CANCED
    }

    String username;
    boolean isInComingCall;
    CallState callState;
    /** The call timer's text when the call ended. */
    String callDurationText;
    boolean isCallEstablished;
    boolean isLocalHangUp;
    /** An incoming call not yet answered. */
    boolean isRinging;
    Button answerButton;
    Button hangupButton;
    Handler handler = new Handler();
    AudioManager audioManager;
    SoundPool soundPool;
    int soundId;
    int soundStreamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // At most one stream, on the ring stream type. load is asynchronous, so playing before it
        // finishes gives stream id 0 and no sound.
        soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
        soundId = soundPool.load(this, R.raw.call_ring, 1);
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        // The mode and speakerphone settings are device-wide, so they are reset here whatever the
        // call left them at.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        super.onDestroy();
    }

    /** Plays the ring in a loop; returns the stream id that stops it. */
    int playCallingSound() {
        // A loop value of -1 repeats until the stream is stopped with the id returned here.
        return soundPool.play(soundId, 1.0f, 1.0f, 1, -1, 1.0f);
    }

    void openSpeakerOn() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    void closeSpeakerOn() {
        audioManager.setSpeakerphoneOn(false);
        // The speaker goes off but the communication mode stays, so the call's voice continues
        // through the earpiece.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * Puts the call's record into the conversation with the peer as a text message: 0 a voice
     * call, 1 a video call.
     */
    void saveCallRecord(int type) {
        EMMessage message;
        // An incoming call is recorded as a message received from the peer, and an outgoing call
        // as a message sent to the peer. This puts the record on the matching side of the chat.
        if (isInComingCall) {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(username);
        } else {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setReceipt(username);
        }
        String text;
        if (callState == CallState.NORMAL) {
            // A normal call appends the timer text to the duration label, for example label plus
            // "00:35".
            text = getString(R.string.call_duration) + callDurationText;
        } else if (callState == CallState.BEREFUESD) {
            text = getString(R.string.The_other_party_refused_to_accept);
        } else if (callState == CallState.OFFLINE) {
            text = getString(R.string.The_other_party_is_not_online);
        } else if (callState == CallState.BUSY) {
            text = getString(R.string.The_other_is_on_the_phone_please);
        } else if (callState == CallState.NORESPONSE) {
            text = getString(R.string.The_other_party_did_not_answer);
        } else if (callState == CallState.UNANSWERED) {
            text = getString(R.string.did_not_answer);
        } else {
            text = getString(R.string.Has_been_cancelled);
        }
        message.addBody(new TextMessageBody(text));
        message.setAttribute(type == 0 ? HxExtraKeys.VOICE_CALL_FLAG : HxExtraKeys.VIDEO_CALL_FLAG, true);
        // Marked successful so the record shows as delivered. This method only adds it to the
        // local conversation; it does not send it.
        message.status = EMMessage.Status.SUCCESS;
        EMChatManager.getInstance().getConversation(username).addMessage(message);
    }

    /** Answer and hang up, the same on both call screens. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_answer_call:
                answerButton.setVisibility(View.GONE);
                isRinging = false;
                isCallEstablished = true;
                EMChatManager.getInstance().answerCall();
                break;
            case R.id.btn_hangup_call:
                // Disabled at once, so a second tap cannot hang up twice.
                hangupButton.setEnabled(false);
                isLocalHangUp = true;
                // An incoming call that has not been answered is rejected. An answered or outgoing
                // call is ended.
                if (isRinging) {
                    EMChatManager.getInstance().rejectCall();
                } else {
                    EMChatManager.getInstance().endCall();
                }
                break;
        }
    }
}
