package com.mt.marryyou.module.square.view;

/**
 * Runnable that calls the activity's setupRemoteVideo with the value 256.
 */
class SetWindowFlagRunnable implements Runnable {
    final MuVideoCallActivity activity;

    SetWindowFlagRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Always passes the fixed value 256; nothing from the caller reaches it.
        this.activity.setupRemoteVideo(256);
    }
}
