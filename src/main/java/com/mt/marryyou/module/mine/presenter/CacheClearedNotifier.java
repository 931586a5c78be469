package com.mt.marryyou.module.mine.presenter;

/**
 * Runnable posted to the main thread after ClearCacheTask succeeds. It calls showContent on the
 * logout presenter's view, or does nothing if no view is attached.
 */
class CacheClearedNotifier implements Runnable {
    final ClearCacheTask task;
    
    CacheClearedNotifier( ClearCacheTask clearCacheTask ) {
        this.task = clearCacheTask;
    }
    
    @Override
    public void run() {
        if(!task.presenter.isViewAttached()){
            return;
        }
        task.presenter.getView().showContent();
    }
    
}
