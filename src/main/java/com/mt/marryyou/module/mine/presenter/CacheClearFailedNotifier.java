/*
 * Runnable posted to the main thread when ClearCacheTask throws. It shows the empty state on the
 * logout presenter's view, or does nothing if no view is attached.
 */
package com.mt.marryyou.module.mine.presenter;

class CacheClearFailedNotifier implements Runnable {
    final ClearCacheTask task;
    
    CacheClearFailedNotifier( ClearCacheTask clearCacheTask ) {
        this.task = clearCacheTask;
    }
    
    @Override
    public void run() {
        if(!task.presenter.isViewAttached()){
            return;
        }
        task.presenter.getView().showEmpty();
    }
    
}
