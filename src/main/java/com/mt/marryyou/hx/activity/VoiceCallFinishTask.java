/*
 * Last step after VoiceCallEndTask: it saves the call record with argument 0, fades root_layout
 * from opaque to transparent over 800 ms, then finishes the activity.
 */
package com.mt.marryyou.hx.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.marryyou.R;

class VoiceCallFinishTask implements Runnable {
    final VoiceCallEndTask endTask;

    VoiceCallFinishTask(VoiceCallEndTask voiceCallEndTask) {
        this.endTask = voiceCallEndTask;
    }

    public void run() {
        this.endTask.listener.activity.saveCallRecord(0);
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(800);
        this.endTask.listener.activity.findViewById(R.id.root_layout).startAnimation(anim);
        // Called right after the animation starts, without waiting for the fade to end.
        this.endTask.listener.activity.finish();
    }
}
