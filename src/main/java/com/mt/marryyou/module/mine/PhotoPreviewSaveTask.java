/*
 * Calls hideLoading4 on the preview activity, then opens the order detail screen for its userId
 * through ActivityLauncher.
 */
package com.mt.marryyou.module.mine;


import com.mt.marryyou.utils.ActivityLauncher;

class PhotoPreviewSaveTask implements Runnable {
    final MYBasePhotoPreviewActivity activity;

    PhotoPreviewSaveTask(MYBasePhotoPreviewActivity mYBasePhotoPreviewActivity) {
        activity = mYBasePhotoPreviewActivity;
    }

    @Override
    public void run() {
        // Loading is hidden before the launch so the indicator is gone when the user comes back.
        activity.hideLoading4();
        ActivityLauncher.startOrderDetail(activity, activity.userId);
    }
}
