/*
 * Starts the matching call screen for an incoming-call broadcast, passing the caller as "username"
 * and marking the call as incoming.
 */
package com.mt.marryyou.hx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mt.marryyou.hx.activity.VideoCallActivity;
import com.mt.marryyou.hx.activity.VoiceCallActivity;

/**
 * Receives the chat SDK's incoming-call broadcast ("from": the caller, "type": "video" or
 * "voice") and opens the video or voice call screen as the called side.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        // Any type other than "video", including none, opens the voice screen.
        Class<?> screen = "video".equals(type) ? VideoCallActivity.class : VoiceCallActivity.class;
        // A receiver's context is not an activity, so the new-task flag is needed to start one
        // from it.
        context.startActivity(new Intent(context, screen)
                .putExtra("username", from)
                .putExtra("isComingCall", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
