/*
 * Polls video call statistics, posting a VideoStatsUpdate to the UI thread every 1.5 seconds while
 * isStatsLoopRunning stays true.
 */
package com.mt.marryyou.hx.activity;

class VideoStatsLoop implements Runnable {
    final VideoCallActivity activity;

    VideoStatsLoop(VideoCallActivity activity) {
        this.activity = activity;
    }

    /***
        输出统计
     */
    public void run() {
        // The flag is rechecked only after each sleep, so clearing it stops the loop within one
        // cycle; the loop blocks its own thread.
        while (this.activity.isStatsLoopRunning) {
            this.activity.runOnUiThread(new VideoStatsUpdate(this));
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
        }
    }
}
