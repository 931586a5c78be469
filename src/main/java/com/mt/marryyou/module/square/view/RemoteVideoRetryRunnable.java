package com.mt.marryyou.module.square.view;

import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

/**
 * Runnable that retries setting up the remote video canvas after the first
 * attempt failed, then invalidates the view.
 */
class RemoteVideoRetryRunnable implements Runnable {
    final RemoteVideoSetupRunnable parent;
    final SurfaceView view;

    RemoteVideoRetryRunnable(RemoteVideoSetupRunnable parent, SurfaceView view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void run() {
        // Same canvas arguments as the first attempt, reusing the surface already added to the
        // container; invalidate forces a redraw.
        this.parent.activity.rtcEngine.setupRemoteVideo(new VideoCanvas(this.view, 1, this.parent.index));
        this.view.invalidate();
    }
}
