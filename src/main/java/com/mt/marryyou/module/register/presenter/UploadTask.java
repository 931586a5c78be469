/*
 * Runs on the main thread after PhotoProcessTask and starts the upload with the summed size, the
 * photos and the per-photo listeners.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.CharmApi;

class UploadTask implements Runnable {
    final PhotoProcessTask task;

    UploadTask(PhotoProcessTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CharmApi.getInstance().uploadPhotos(task.presenter.totalSize, task.photos, task.tempPaths);
    }
}
