/*
 * Runs a voice call screen on top of CallActivity's shared call handling and adds a hands-free
 * toggle. onCreate marks the session as in a voice call, binds the views and click handlers, and
 * registers the call-state listener. It schedules the ring, then dials the "username" peer or
 * shows the incoming state. onClick handles the speaker button itself and passes answer and
 * hang-up to CallActivity. onDestroy unregisters the listener and clears the session mark.
 */
package com.mt.marryyou.hx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.marryyou.R;
import com.mt.marryyou.hx.sdk.controller.ChatSession;

/**
 * Voice call over the chat SDK, made to the "username" extra or, with "isComingCall", answered
 * from it. The call's states come in through VoiceCallStateListener.
 */
public class VoiceCallActivity extends CallActivity {
    TextView statusText;
    Chronometer callTimer;
    ImageView handsFreeImage;
    /** The status text while the call is being set up. */
    String connectingText;
    /** Hands-free: the speaker is on. */
    boolean isCallReady;
    VoiceCallStateListener callStateListener;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_voice_call);
        ChatSession.getInstance().isVoiceCall = true;
        statusText = (TextView) findViewById(R.id.tv_call_state);
        callTimer = (Chronometer) findViewById(R.id.chronometer);
        answerButton = (Button) findViewById(R.id.btn_answer_call);
        hangupButton = (Button) findViewById(R.id.btn_hangup_call);
        handsFreeImage = (ImageView) findViewById(R.id.iv_handsfree);
        ((TextView) findViewById(R.id.tv_nick)).setText(username);
        answerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        handsFreeImage.setOnClickListener(this);
        callStateListener = new VoiceCallStateListener(this);
        EMChatManager.getInstance().addVoiceCallStateChangeListener(callStateListener);
        connectingText = getString(R.string.Are_connected_to_each_other);
        // The ring starts once the sound pool has had time to load it.
        handler.postDelayed(new VoiceCallInitTask(this), 300);
        // An outgoing call hides the answer button and dials at once; an incoming one waits for
        // the answer button.
        if (!isInComingCall) {
            answerButton.setVisibility(View.GONE);
            statusText.setText(connectingText);
            // If dialing throws, a toast shown through ToastTask on the UI thread says the server
            // is not connected, and the screen finishes without a call.
            try {
                EMChatManager.getInstance().makeVoiceCall(username);
            } catch (Exception e) {
                runOnUiThread(new ToastTask(this, getString(R.string.Is_not_yet_connected_to_the_server)));
                finish();
            }
        } else {
            isRinging = true;
            statusText.setText(R.string.hx_call_incoming);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_handsfree:
                // isCallReady is the speaker state, so true means on: a tap then turns it off and
                // shows the normal icon. The flag flips after the switch. Example: a first tap
                // with false opens the speaker and sets the flag to true.
                if (isCallReady) {
                    closeSpeakerOn();
                    handsFreeImage.setImageResource(R.drawable.icon_speaker_normal);
                } else {
                    openSpeakerOn();
                    handsFreeImage.setImageResource(R.drawable.icon_speaker_on);
                }
                isCallReady = !isCallReady;
                break;
            default:
                super.onClick(v); // answer, hang up
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so that no call state reaches a finished
        // screen.
        EMChatManager.getInstance().removeCallStateChangeListener(callStateListener);
        ChatSession.getInstance().isVoiceCall = false;
        super.onDestroy();
    }
}
