/*
 * Runs on the main thread after ImageLoadTask. It hides the loading indicator and opens
 * MYPhotoPreviewActivity with the collected photos, the start position taken from historyOffset,
 * and the fixed type 5.
 */
package com.mt.marryyou.hx.activity;

import android.os.Bundle;

import com.mt.marryyou.module.mine.MYPhotoPreviewActivity;

class PhotoPreviewTask implements Runnable {
    final ImageLoadTask loadTask;

    PhotoPreviewTask(ImageLoadTask imageLoadTask) {
        this.loadTask = imageLoadTask;
    }

    public void run() {
        this.loadTask.activity.hideLoading4();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", this.loadTask.activity.selectedPhotos);
        bundle.putSerializable("position", this.loadTask.activity.historyOffset);
        bundle.putInt("needFeedback", ChatActivity.DEFAULT_CHAT_TYPE);
        bundle.putInt("type", 5);
        com.photoselector.util.CommonUtils.launchActivity(this.loadTask.activity, MYPhotoPreviewActivity.class, bundle);
    }
}
