/*
 * Background job from PhotoPresenter.downloadPhoto. It copies an image already held in the image
 * loader's disk cache into the app's storage folder, then passes the copy to
 * ImagePathUtils.scanFile. The outcome is posted to the main thread through
 * PhotoDownloadedNotifier or PhotoDownloadFailedNotifier.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class PhotoDownloadTask implements Runnable {

    final PhotoPresenter presenter;
    final String url;

    PhotoDownloadTask(PhotoPresenter photoPresenter, String url) {
        this.presenter = photoPresenter;
        this.url = url;
    }

    @Override
    public void run() {
        File cacheFile = ImageLoader.getInstance().getDiskCache().get(url);
        // Only an image that ImageLoader has already cached can be saved. Nothing is fetched over
        // the network here.
        if (cacheFile.exists()) {
            try {
                // The target name is the cache file's name plus .jpg, so saving the same URL twice
                // targets the same path.
                String targetFile = Constants.STORAGE_DIR + cacheFile.getName() + ".jpg";
                AppUtils.writeStreamToFile(new FileInputStream(cacheFile), targetFile);
                ImagePathUtils.scanFile(MYApplication.getInstance(), new File(targetFile));
                // Success is posted only if a view is still attached. A FileNotFoundException is
                // printed and posts nothing.
                if (presenter.isViewAttached()) {
                    MainThreadExecutor.getInstance().execute(new PhotoDownloadedNotifier(this));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            MainThreadExecutor.getInstance().execute(new PhotoDownloadFailedNotifier(this));
        }
    }

}
