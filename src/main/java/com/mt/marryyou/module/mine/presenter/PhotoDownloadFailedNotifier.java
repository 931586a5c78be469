/*
 * Main-thread runnable that shows a fixed failure toast when PhotoDownloadTask finds no cached
 * file. It casts the view to UserInfoView and does not check that the view is attached.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.view.UserInfoView;

class PhotoDownloadFailedNotifier implements Runnable {
    final PhotoDownloadTask task;
    
    PhotoDownloadFailedNotifier( PhotoDownloadTask photoDownloadTask ) {
        this.task = photoDownloadTask;
    }
    
    @Override
    public void run() {
        ((UserInfoView) task.presenter.getView()).showToast("图片加载失败！");
    }
}
