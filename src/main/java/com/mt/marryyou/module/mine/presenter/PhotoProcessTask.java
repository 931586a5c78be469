/*
 * Runs off the main thread. For each photo it compresses the original image, stores the temp path
 * and crop result on the model, and adds the file size to the presenter's totalBytes. If every
 * photo gets through, it posts PhotoUploadStartTask to the main thread to start the upload.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.bean.CropBitmap;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.module.mine.view.PayCountdownView;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.utils.ImageUtils;

import java.util.List;

class PhotoProcessTask implements Runnable {
    final PhotoProcessPresenter presenter;
    final List photos;
    final List cropList;

    PhotoProcessTask(PhotoProcessPresenter presenter, List paramList1, List paramList2) {
        this.presenter = presenter;
        this.photos = paramList1;
        this.cropList = paramList2;
    }

    @Override
    public void run() {
        // Cleared only together with an immediate return, so any run that finishes the loop leaves
        // it true.
        boolean bool = true;
        // compress every photo, sum up the sizes, then start the upload on the main thread
        for (int i = 0; (i < this.photos.size()) && bool; i++) {
            String str = ((StatefulPhotoModel) this.photos.get(i)).getPhotoModel().getOriginalPath();
            CropBitmap localCropBitmap = null;
            try {
                localCropBitmap = ImageUtils.compressImage(str);
                // If compression returns null with no view attached, the else branch calls
                // getTempPath on null. The resulting NullPointerException is caught, so the
                // original path and a null crop are stored and processing goes on.
                if ((localCropBitmap == null) && (this.presenter.isViewAttached())) {
                    bool = false;
                    ((PayCountdownView) this.presenter.getView()).showError(str);
                    return;
                } else {
                    str = localCropBitmap.getTempPath();
                }
            } catch (Exception e) {
                // Any exception leaves str as the original path, so that file's size is counted
                // instead of a compressed one.
                e.printStackTrace();
            }
            ((StatefulPhotoModel) this.photos.get(i)).setTempPath(str);
            ((StatefulPhotoModel) this.photos.get(i)).setCropBitmap(localCropBitmap);
            // For example, two photos that compress to 120000 and 80000 bytes add 200000 to
            // totalBytes.
            this.presenter.totalBytes += this.presenter.getFileLength(str);
        }
        if(bool){
            // totalBytes and the lists are read by the posted task, so they must not change before
            // it runs.
            MainThreadExecutor.getInstance().post(new PhotoUploadStartTask(this));
        }
    }
}
