/*
 * Slides the content frame upward so the logo moves from the screen's vertical middle to its
 * laid-out position over 800 ms.
 */
package com.mt.marryyou.module;

import android.animation.ObjectAnimator;
import android.graphics.Rect;

import com.mt.marryyou.utils.CommonUtils;

class LogoAnimationRunnable implements Runnable {
    final StartActivity activity;

    LogoAnimationRunnable(StartActivity target) {
        this.activity = target;
    }

    @Override
    public void run() {
        // 获取中点和LOGO的距离
        int screenH = CommonUtils.getScreenHeight(activity) / 2;
        Rect rect = new Rect();
        activity.iv_logo.getGlobalVisibleRect(rect);
        // Example: a 1920 px screen gives 960; a logo centred at y 600 gives 360, so the frame
        // starts 360 px lower and animates to 0.
        int slM = screenH - rect.centerY();
        ObjectAnimator logoUp = ObjectAnimator.ofFloat(activity.fl_content, "translationY", slM, 0f);
        logoUp.setDuration(800);
        logoUp.start();
    }
}
