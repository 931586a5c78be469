/*
 * Main-thread runnable run after PhotoDownloadTask copies the image. It calls showCity on the view
 * without checking that the view is attached.
 */
package com.mt.marryyou.module.mine.presenter;

class PhotoDownloadedNotifier implements Runnable {
    final PhotoDownloadTask task;
    
    PhotoDownloadedNotifier( PhotoDownloadTask photoDownloadTask ) {
        this.task = photoDownloadTask;
    }
    
    @Override
    public void run() {
        task.presenter.getView().showCity();
    }
}
