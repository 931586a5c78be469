/*
 * Prepares a batch of photos for upload. processPhotos shows a loading state, makes one
 * PhotoProgressCallback per photo, and runs PhotoProcessTask on the background executor. That task
 * adds compressed file sizes into totalBytes, which PhotoUploadStartTask then reads on the main
 * thread.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.mine.api.PhotosApi;
import com.mt.marryyou.module.mine.view.PayCountdownView;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoProcessPresenter<V extends PayCountdownView> extends NetworkPresenter<V>
{
    /**
     * A running byte total. Nothing here resets it, so a second processPhotos call adds onto the
     * previous sum.
     */
    long totalBytes;

    final long getFileLength(String paramString)
    {
        // File.length returns 0 for a path that does not exist.
        return new File(paramString).length();
    }

    public void deletePhoto(String uri) {
        PhotosApi.getInstance().uploadPhotos(uri, new PhotosUploadCallback(this));
    }

    public void processPhotos(List<StatefulPhotoModel> paramList) {
        ((PayCountdownView)getView()).showVipLoading();
        List localArrayList = new ArrayList();
        // Builds one callback per photo, so callback index i matches photo index i.
        for (int i = 0; ; i++) {
            if (i >= paramList.size()) {
                // Photo and callback lists are handed over only after the loop has filled the
                // callback list.
                BackgroundExecutor.getInstance().execute(new PhotoProcessTask(this, paramList, localArrayList));
                return;
            }
            localArrayList.add(new PhotoProgressCallback(this));
        }
    }
}
