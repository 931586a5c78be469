/*
 * Background job started by LogoutPresenter.clearCache. It wipes the image loader's memory and
 * disk caches and the temporary image folder, then posts the outcome to the main thread so that
 * view updates run there.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheTask implements Runnable {
    final LogoutPresenter presenter;
    
    ClearCacheTask( LogoutPresenter logoutPresenter ) {
        this.presenter = logoutPresenter;
    }
    
    @Override
    public void run() {
        try {
            String cacheDir = Constants.IMG_TMP_DIR;
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            CommonUtils.deletePath(cacheDir);
            // Reached only if all three clears return without throwing. Any exception skips this
            // line and posts the failure notifier instead.
            MainThreadExecutor.getInstance().execute(new CacheClearedNotifier(this));
        } catch (Exception e){
            e.printStackTrace();
            MainThreadExecutor.getInstance().execute(new CacheClearFailedNotifier(this));
        }
    }
    
}
