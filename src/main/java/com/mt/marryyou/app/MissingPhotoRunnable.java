/*
 * Posted when a photo to upload is not found: it shows a toast naming the missing path and calls
 * the activity's onUploadFailed.
 */
package com.mt.marryyou.app;

import com.mt.marryyou.utils.ToastUtils;

class MissingPhotoRunnable implements Runnable {

    final BasePhotoUploadActivity activity;
    final String photoPath;

    MissingPhotoRunnable(BasePhotoUploadActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public void run() {
        ToastUtils.showToast(activity, "照片不存在" + photoPath);
        activity.onUploadFailed();
    }
}
