/*
 * Background step of a photo upload. It compresses each photo, stores the resulting temporary path
 * and CropBitmap on the photo model, and adds each file's size to the presenter's byte total. Only
 * after every photo is done does it post PhotoUploadRunnable to the main thread.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.bean.CropBitmap;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ImageUtils;

import java.util.List;

class PhotoCropTask implements Runnable {
    final PhotoUploadPresenter presenter;
    /**
     * Raw lists: photos holds StatefulPhotoModel items, and results holds one upload listener per
     * photo, which is passed through untouched.
     */
    final List photos;
    final List results;

    PhotoCropTask(PhotoUploadPresenter presenter, List photos, List results) {
        this.presenter = presenter;
        this.photos = photos;
        this.results = results;
    }

    @Override
    public void run() {
        for (int i = 0; i < photos.size(); i++) {
            String path = ((StatefulPhotoModel) photos.get(i)).getPhotoModel().getOriginalPath();

            // Stays null, and path keeps the original file, when compression throws.
            CropBitmap cropBitmap = null;
            try {
                cropBitmap = ImageUtils.compressImage(path);
                path = cropBitmap.getTempPath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((StatefulPhotoModel) photos.get(i)).setTempPath(path);
            ((StatefulPhotoModel) photos.get(i)).setCropBitmap(cropBitmap);
            // With two photos compressed to 200 and 300 bytes, the total grows by 500; a failed
            // compression counts the original file instead.
            presenter.totalBytes += presenter.fileLength(path);
        }

        // Hands off to the main thread so the upload starts only after the total is complete.
        MainThreadExecutor.getInstance().execute(new PhotoUploadRunnable(this));
    }
}
