/*
 * Timer task that clears MainActivity's static exitPrompted flag when its delay ends; it runs on
 * the Timer's own thread.
 */
package com.mt.marryyou.module;

import java.util.TimerTask;

class ResetFlagTimerTask extends TimerTask {
    final MainActivity activity;

    ResetFlagTimerTask(MainActivity target) {
        this.activity = target;
    }

    @Override
    public void run() {
        MainActivity.exitPrompted = false;
    }
}
