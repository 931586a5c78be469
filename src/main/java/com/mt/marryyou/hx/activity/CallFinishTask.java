/*
 * Final step of CallEndTask: it saves the call record with argument 1, starts an 800 ms fade of
 * dialingRootView from opaque to transparent, and finishes the activity.
 */
package com.mt.marryyou.hx.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class CallFinishTask implements Runnable {
    final CallEndTask endTask;

    CallFinishTask(CallEndTask callEndTask) {
        this.endTask = callEndTask;
    }

    public void run() {
        this.endTask.holder.activity.saveCallRecord(1);
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(800);
        this.endTask.holder.activity.dialingRootView.startAnimation(anim);
        // finish is called right after startAnimation, without waiting for the fade to end.
        this.endTask.holder.activity.finish();
    }
}
