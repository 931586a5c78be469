/*
 * Runs a video call screen on top of CallActivity's shared call handling. onCreate marks the
 * session as in a video call, binds the views and registers the call-state listener. It then
 * either dials the "username" peer or shows the incoming state and waits for the answer button,
 * and the ring starts shortly after. Once the call is connected, startMonitor launches a
 * background thread that shows the call's figures. onDestroy clears the loop's flag, unregisters
 * the listener and clears the session mark.
 */
package com.mt.marryyou.hx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMVideoCallHelper;
import com.marryyou.R;
import com.mt.marryyou.hx.sdk.controller.ChatSession;

/**
 * Video call over the chat SDK, made to the "username" extra or, with "isComingCall", answered
 * from it. The call's states come in through CallStateHolder; once connected, the call's figures
 * are shown every 1.5 s (VideoStatsLoop).
 */
public class VideoCallActivity extends CallActivity {
    EMVideoCallHelper callSession = EMVideoCallHelper.getInstance();
    View dialingRootView;
    /** The caller's name and state, hidden once the call is connected. */
    View dialingView;
    TextView statusText;
    TextView statsText;
    Chronometer callTimer;
    ImageView speakerIcon;
    boolean isConnected;
    /**
     * Cleared in onDestroy to end the monitor loop; volatile so the background thread sees that
     * write.
     */
    volatile boolean isStatsLoopRunning;
    CallStateHolder callStateListener;

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_video_call);
        ChatSession.getInstance().isVideoCall = true;
        dialingRootView = findViewById(R.id.root_layout);
        dialingView = findViewById(R.id.ll_dialing);
        statusText = (TextView) findViewById(R.id.tv_call_state);
        statsText = (TextView) findViewById(R.id.tv_call_monitor);
        callTimer = (Chronometer) findViewById(R.id.chronometer);
        speakerIcon = (ImageView) findViewById(R.id.iv_handsfree);
        answerButton = (Button) findViewById(R.id.btn_answer_call);
        hangupButton = (Button) findViewById(R.id.btn_hangup_call);
        ((TextView) findViewById(R.id.tv_nick)).setText(username);
        answerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        callStateListener = new CallStateHolder(this);
        // Registered before makeVideoCall so that no state change of the outgoing call is missed.
        EMChatManager.getInstance().addVoiceCallStateChangeListener(callStateListener);
        // username, isInComingCall and isRinging are CallActivity's fields. An outgoing call hides
        // the answer button and dials at once.
        if (!isInComingCall) {
            answerButton.setVisibility(View.GONE);
            statusText.setText(R.string.Are_connected_to_each_other);
            EMChatManager.getInstance().makeVideoCall(username);
        } else {
            isRinging = true;
            statusText.setText(R.string.hx_call_incoming);
        }
        // The ring starts once the sound pool has had time to load it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                soundStreamId = playCallingSound();
            }
        }, 300);
    }

    /** Starts the loop that shows the call's figures; it runs until the screen is destroyed. */
    void startMonitor() {
        isStatsLoopRunning = true;
        new Thread(new VideoStatsLoop(this), "CallMonitor").start();
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so the monitor loop ends together with the screen.
        isStatsLoopRunning = false;
        EMChatManager.getInstance().removeCallStateChangeListener(callStateListener);
        ChatSession.getInstance().isVideoCall = false;
        super.onDestroy();
    }
}
