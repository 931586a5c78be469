/*
 * Swaps in a renderer for the remote participant with the given index and turns the local preview
 * into a small corner overlay. It reads and changes shared activity state (rtcEngine, both view
 * containers, size fields, contentView) and must run on a Looper thread, since it creates a
 * Handler for the delayed retry.
 */
package com.mt.marryyou.module.square.view;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.marryyou.R;

import com.mt.marryyou.utils.DensityUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * Runnable that sets up the remote video canvas for the given uid,
 * then adjusts the local view position and z-order for overlay display.
 */
class RemoteVideoSetupRunnable implements Runnable {
    final MuVideoCallActivity activity;
    final int index;

    RemoteVideoSetupRunnable(MuVideoCallActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {

        if (this.activity.remoteViewsContainer.getChildCount() > 0) {
            this.activity.remoteViewsContainer.removeAllViews();
        }

        this.activity.remoteViewsContainer.setTag(index);
        SurfaceView surfaceView = RtcEngine.CreateRendererView(this.activity.getApplicationContext());
        // -1 is MATCH_PARENT, so the renderer fills the remote container.
        this.activity.remoteViewsContainer.addView(surfaceView, new RelativeLayout.LayoutParams(-1, -1));
        this.activity.rtcEngine.enableVideo();
        // retry after a short delay if the first setup failed
        if (this.activity.rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, index)) < 0) {
            // A negative result means setup failed; RemoteVideoRetryRunnable tries once more with
            // the same view and index after 500 ms.
            new Handler().postDelayed(new RemoteVideoRetryRunnable(this, surfaceView), 500L);
        }
        // Keeps the local preview surface drawn above the full-size remote surface.
        this.activity.localSurfaceView.setZOrderOnTop(true);
        this.activity.localSurfaceView.setZOrderMediaOverlay(true);
        this.activity.contentView.setOnTouchListener(this.activity);

        // Shrinks the preview to avatarWidthPx by tipHeightPx, 10 dp from the right and 105 dp
        // from the bottom.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.activity.localViewContainer.getLayoutParams();
        params.rightMargin = DensityUtils.dipToPx(this.activity, 10.0F);
        params.width = this.activity.avatarWidthPx;
        params.height = this.activity.tipHeightPx;
        params.bottomMargin = DensityUtils.dipToPx(this.activity, 105.0F);
        // -1 is RelativeLayout.TRUE, pinning the preview to the bottom-right.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        this.activity.localViewContainer.setLayoutParams(params);


        ((TextView) this.activity.findViewById(R.id.app_notification)).setVisibility(View.GONE);

        this.activity.setRemoteViewVisible(true);
    }
}
