/*
 * Timer task that, each time the timer runs it on its background thread, posts a new
 * CallTimerTickRunnable to the call activity's UI thread, so all view updates happen there.
 */
package com.mt.marryyou.module.square.view;

import java.util.TimerTask;

class CallTimerTask extends TimerTask {

    final MuVideoCallActivity activity;

    CallTimerTask(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new CallTimerTickRunnable(this));
    }
}
