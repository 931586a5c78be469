/*
 * Shows or hides the voice overlay inside one remote user's view in the call activity's remote
 * views container, then redraws that view.
 */
package com.mt.marryyou.module.square.view;

import android.view.View;

import com.marryyou.R;

class RemoteVoiceRunnable implements Runnable {
    final MuVideoCallActivity activity;
    final int viewIndex;
    final boolean showVoice;
    RemoteVoiceRunnable(MuVideoCallActivity activity, int viewIndex, boolean showVoice) {
        this.activity = activity;
        this.viewIndex = viewIndex;
        this.showVoice = showVoice;
    }

    @Override
    public void run() {
        // The view id is the absolute value of viewIndex, so -5 and 5 find the same view.
        View item = this.activity.remoteViewsContainer.findViewById(Math.abs(viewIndex));
        View overlay = item.findViewById(R.id.remote_user_voice_container);
        // The overlay is visible whenever callingType is 257, and with callingType 256 only when
        // showVoice is true; any other callingType hides it.
        overlay.setVisibility((257 == this.activity.callingType ||
                (256 == this.activity.callingType && this.showVoice))
                ? View.VISIBLE : View.GONE);
        item.invalidate();
    }
}
