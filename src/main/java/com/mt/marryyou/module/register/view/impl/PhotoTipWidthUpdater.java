/*
 * Copies the sample photo's measured width onto the photo tip's layout params.
 */
package com.mt.marryyou.module.register.view.impl;

class PhotoTipWidthUpdater implements Runnable {
    final BaseProfileAuthActivity activity;

    PhotoTipWidthUpdater(BaseProfileAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // getWidth returns 0 until layout has run, which would leave the tip with zero width.
        int width = activity.iv_sample_photo_2.getWidth();
        activity.tv_photo_tip.getLayoutParams().width = width;
    }
}
