/*
 * Copies the image cached on disk for one URL into the app's storage directory and reports the
 * result to the owning CoverActivity. After a copy and a media scan, run() posts
 * CoverSaveSuccessTask through MainThreadExecutor. When the cache holds no file, it posts
 * CoverSaveFailTask instead. Each posted task reaches the activity through this task's fields.
 */
package com.mt.marryyou.module.mine;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.ImagePathUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class CoverImageSaveTask implements Runnable {
    final CoverActivity activity;
    final String imageUrl;

    CoverImageSaveTask(CoverActivity coverActivity, String imageUrl1) {
        activity = coverActivity;
        imageUrl = imageUrl1;
    }

    @Override
    public void run() {
        // The disk cache is keyed by the URL the image was displayed with, so a URL that was never
        // loaded gives a file that does not exist and takes the failure branch.
        File file = ImageLoader.getInstance().getDiskCache().get(imageUrl);
        if (file.exists()) {
            try {
                // The copy keeps the cache file's own name, appended directly to STORAGE_DIR.
                String filePath = Constants.STORAGE_DIR + file.getName();
                AppUtils.writeStreamToFile(new FileInputStream(file), filePath);
                // Scanning registers the new file with the media store so that other apps can list
                // it.
                ImagePathUtils.scanFile(MYApplication.getInstance(), new File(filePath));
                if (!activity.isFinishing()) {
                    MainThreadExecutor.getInstance().post(new CoverSaveSuccessTask(this));
                }
            } catch (FileNotFoundException e) {
                // This branch only prints the trace and posts no task, so the activity gets
                // neither callback.
                e.printStackTrace();
            }
        } else {
            MainThreadExecutor.getInstance().post(new CoverSaveFailTask(this));
        }
    }
}
