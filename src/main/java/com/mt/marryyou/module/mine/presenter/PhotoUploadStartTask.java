/*
 * Runs on the main thread after compression and calls CharmApi.uploadPhotos with the summed byte
 * count, the photos and their callbacks.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.register.api.CharmApi;

class PhotoUploadStartTask implements Runnable {
    final PhotoProcessTask task;

    PhotoUploadStartTask(PhotoProcessTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CharmApi.getInstance().uploadPhotos(this.task.presenter.totalBytes, this.task.photos, this.task.cropList);
    }
}
