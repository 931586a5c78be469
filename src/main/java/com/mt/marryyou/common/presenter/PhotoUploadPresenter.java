/*
 * Uploads a list of photos. It shows loading, builds one callback per photo, and runs
 * PhotoCropTask on the background executor, which then posts the upload to the main thread.
 * Subclasses supply the loading display and the success and error reactions.
 */
package com.mt.marryyou.common.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.api.CharmApi;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class PhotoUploadPresenter <V extends MvpView> extends MvpBasePresenter<V> {
    /**
     * Written by PhotoCropTask on the background thread and read by PhotoUploadRunnable on the
     * main thread after the post.
     */
    long totalBytes;

    public abstract void showLoading();

    public void uploadPhotos(List<StatefulPhotoModel> photos) {
        showLoading();

        List<CharmApi.PhotoUploadListener> listeners = new ArrayList<>();
        // One listener per photo, in the same order as the photos.
        for (int i = 0; i < photos.size(); i++) {
            listeners.add(new PhotoUploadCallback(this));
        }

        BackgroundExecutor.getExecutor().execute(new PhotoCropTask(this, photos, listeners));
    }

    long fileLength(String path) {
        // File.length returns 0 for a file that does not exist.
        return (new File(path)).length();
    }

    protected abstract void onSuccess();

    protected abstract void onError();
}
