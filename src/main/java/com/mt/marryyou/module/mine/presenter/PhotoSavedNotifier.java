/*
 * Main-thread runnable posted after SavePhotoTask copies the file. It calls showCity on the view.
 */
package com.mt.marryyou.module.mine.presenter;

class PhotoSavedNotifier implements Runnable {
    final SavePhotoTask task;
    
    PhotoSavedNotifier( SavePhotoTask photoDownloadTask ) {
        this.task = photoDownloadTask;
    }
    
    @Override
    public void run() {
        task.presenter.getView().showCity();
    }
}
