/*
 * Turns the engine's cumulative byte and duration totals into a rate shown on statBytesText,
 * keeping the previous totals on the activity as the baseline.
 */
package com.mt.marryyou.module.square.view;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Runnable that calculates and displays the bandwidth transfer rate based on RTC statistics.
 */
class RtcStatsUpdateRunnable implements Runnable {
    final MuVideoCallActivity activity;
    final IRtcEngineEventHandler.RtcStats stats;

    RtcStatsUpdateRunnable(MuVideoCallActivity activity, IRtcEngineEventHandler.RtcStats stats) {
        this.activity = activity;
        this.stats = stats;
    }

    @Override
    public void run() {
        try {
            // E.g. 2,048,000 new bytes while duration goes from 10 to 11: 2000 / (1 + 1) =
            // 1000KB/s; the +1 avoids dividing by zero.
            this.activity.statBytesText.setText((this.stats.txBytes + this.stats.rxBytes - this.activity.lastTxBytes - this.activity.lastRxBytes) / 1024 / (this.stats.totalDuration - this.activity.lastTotalDuration + 1) + "KB/s");
            this.activity.lastRxBytes = this.stats.rxBytes;
            this.activity.lastTxBytes = this.stats.txBytes;
            this.activity.lastTotalDuration = this.stats.totalDuration;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
