/*
 * Main-thread step that passes the byte total, the photos and their listeners from the finished
 * PhotoCropTask to CharmApi.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.module.register.api.CharmApi;

class PhotoUploadRunnable implements Runnable {
    final PhotoCropTask task;

    PhotoUploadRunnable(PhotoCropTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CharmApi.getInstance().uploadPhotos(task.presenter.totalBytes, task.photos, task.results);
    }
}
