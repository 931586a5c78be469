/*
 * Background job from PhotoPresenter.savePhoto. It copies a photo's original file into the app's
 * storage folder under the same file name and posts the outcome to the main thread.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;

class SavePhotoTask implements Runnable {
    final PhotoPresenter presenter;
    final MYPhotoModel photo;

    SavePhotoTask(PhotoPresenter photoPresenter, MYPhotoModel photo) {
        this.presenter = photoPresenter;
        this.photo = photo;
    }

    @Override
    public void run() {
        try {
            // A null original path throws here, and the catch below posts the failure notifier.
            File file = new File(photo.getOriginalPath());
            AppUtils.writeStreamToFile(new FileInputStream(file), Constants.STORAGE_DIR + file.getName());
            // Both notifiers are posted only while a view is attached, because they call the view
            // without checking.
            if (presenter.isViewAttached()) {
                MainThreadExecutor.getInstance().execute(new PhotoSavedNotifier(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (presenter.isViewAttached()) {
                MainThreadExecutor.getInstance().execute(new PhotoSaveFailedNotifier(this));
            }
        }
    }

}
