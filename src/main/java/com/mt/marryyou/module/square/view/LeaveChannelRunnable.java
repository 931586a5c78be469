package com.mt.marryyou.module.square.view;

import com.mt.marryyou.utils.LogUtils;

/**
 * Runnable that leaves the Agora video channel and logs the result;
 * finishes the activity if leaving failed.
 */
class LeaveChannelRunnable implements Runnable {
    final MuVideoCallActivity activity;

    LeaveChannelRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // leaveChannel returns 0 on success; any other value finishes the activity here, while 0
        // leaves it open.
        int ret = this.activity.rtcEngine.leaveChannel();
        LogUtils.error("Video", "rtcEngine.leaveChannel()" + ret);
        if (ret != 0) {
            this.activity.finish();
        }
    }
}
