/*
 * Main-thread runnable posted when SavePhotoTask throws. It shows a fixed toast, casting the view
 * to UserInfoView.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.view.UserInfoView;

class PhotoSaveFailedNotifier implements Runnable {
    final SavePhotoTask task;
    
    PhotoSaveFailedNotifier( SavePhotoTask photoDownloadTask ) {
        this.task = photoDownloadTask;
    }
    
    @Override
    public void run() {
        ((UserInfoView) task.presenter.getView()).showToast("图片加载失败！");
    }
}
