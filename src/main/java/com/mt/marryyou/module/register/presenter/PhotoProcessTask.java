/*
 * Compresses each selected photo on a background thread, records on its StatefulPhotoModel the
 * path to upload and the crop result, and totals the file sizes before handing the upload to the
 * main thread.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.bean.CropBitmap;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ImageUtils;

import java.util.List;

class PhotoProcessTask implements Runnable {
    final AvatarUploadPresenter presenter;
    final List photos;
    final List tempPaths;

    PhotoProcessTask(AvatarUploadPresenter presenter,List photos,List tempPaths) {
        this.presenter=presenter;
        this.photos=photos;
        this.tempPaths=tempPaths;
    }

    @Override
    public void run() {
        for (int i = 0; i < photos.size(); i++) {
            String path = ((StatefulPhotoModel) photos.get(i)).getPhotoModel().getOriginalPath();
            CropBitmap cropBitmap;

            // If compression throws, path keeps the original file and cropBitmap becomes null, so
            // the original path is the one recorded and counted.
            try {
                cropBitmap = ImageUtils.compressImage(path);
                path = cropBitmap.getTempPath();

            } catch (Exception e) {
                e.printStackTrace();
                cropBitmap = null;
            }

            ((StatefulPhotoModel) photos.get(i)).setTempPath(path);
            ((StatefulPhotoModel) photos.get(i)).setCropBitmap(cropBitmap);
            // For example, files of 300000 and 200000 bytes give a totalSize of 500000 for
            // UploadTask.
            presenter.totalSize += presenter.fileSize(path);
        }
        MainThreadExecutor.getInstance().post(new UploadTask(this));
    }
}
