package com.mt.marryyou.module.square.view;

import android.view.View;
import android.widget.TextView;

import com.marryyou.R;

/**
 * Runnable that unmutes all local and remote audio and video streams
 * and shows the remote view.
 */
class UnmuteAllRunnable implements Runnable {
    final MuVideoCallActivity activity;

    UnmuteAllRunnable(MuVideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // All four mute flags are cleared before the notification is hidden and the remote view is
        // shown.
        this.activity.rtcEngine.muteLocalVideoStream(false);
        this.activity.rtcEngine.muteLocalAudioStream(false);
        this.activity.rtcEngine.muteAllRemoteAudioStreams(false);
        this.activity.rtcEngine.muteAllRemoteVideoStreams(false);

        ((TextView) this.activity.findViewById(R.id.app_notification)).setVisibility(View.GONE);

        this.activity.setRemoteViewVisible(true);
    }
}
