/*
 * Chains the splash animations. When the first animation ends, it hides the black overlay and
 * starts a one-second zoom of the background to 110%, which BgZoomListener then handles.
 */
package com.mt.marryyou.module;

import android.animation.Animator;
import android.view.View;

class SplashAnimatorListener implements Animator.AnimatorListener {

    final SplashActivity activity;

    SplashAnimatorListener(SplashActivity target) {
        this.activity = target;
    }

    /**
     * Start, cancel and repeat need no action here.
     */
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.fl_black.setVisibility(View.GONE);
        activity.iv_bg.animate().scaleX(1.1f).scaleY(1.1f).setDuration(1000).setListener(activity.new BgZoomListener()).start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
