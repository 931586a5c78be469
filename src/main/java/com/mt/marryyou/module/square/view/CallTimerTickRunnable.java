/*
 * Per-second UI work for the call timer: it advances the activity's elapsed-second counter,
 * redraws the call-duration text, hides the tip at ten seconds and then runs the activity's three
 * periodic checks.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

class CallTimerTickRunnable implements Runnable {

    final CallTimerTask task;

    CallTimerTickRunnable(CallTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.elapsedSeconds++;
        // From one hour up the hour field is added: 3725 seconds gives 3725/3600=1, 125/60=2 and
        // 5, shown as 1:02:05, while 125 seconds shows as 02:05.
        if (task.activity.elapsedSeconds >= 60 * 60) {
            task.activity.statTimeText.setText(String.format("%d:%02d:%02d",
                    task.activity.elapsedSeconds / 3600,
                    (task.activity.elapsedSeconds % 3600) / 60,
                    task.activity.elapsedSeconds % 60));
        } else {
            task.activity.statTimeText.setText(String.format("%02d:%02d",
                    (task.activity.elapsedSeconds % 3600) / 60,
                    task.activity.elapsedSeconds % 60));
        }
        // Equality means the tip is hidden only on the tick that reaches exactly ten seconds.
        if (10 == task.activity.elapsedSeconds) {
            task.activity.tipLayout.setVisibility(View.GONE);
        }
        task.activity.reportCallPeriodically();
        task.activity.checkAnswerTimeout();
        task.activity.checkBalanceTip();
    }
}
