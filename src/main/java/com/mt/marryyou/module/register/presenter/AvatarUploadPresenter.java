/*
 * Prepares photos and uploads them while the view shows progress as a countdown. processPhotos
 * clears totalSize and gives PhotoProcessTask the photos and one progress listener per photo; that
 * task compresses them on the background pool and adds up their sizes. It then posts an UploadTask
 * to the main thread. uploadPhoto submits the form through CharmApi.
 */
package com.mt.marryyou.module.register.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.module.register.api.CharmApi;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.module.register.filter.RegisterForm;
import com.mt.marryyou.module.register.view.CountdownView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AvatarUploadPresenter extends MvpBasePresenter<CountdownView> {

     /**
      * Byte sum for the current batch, written off the main thread by PhotoProcessTask before
      * UploadTask reads it.
      */
     long totalSize;

    public void uploadPhoto(RegisterForm registerForm) {
        CharmApi.getInstance().submitCharm(registerForm,  new UploadCallback(this));
    }



    public void processPhotos(List<StatefulPhotoModel> photos) {
        getView().enableResend();
        totalSize = 0;
        // one progress listener per photo
        List<CharmApi.PhotoUploadListener> callbackList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            callbackList.add(new ProgressCallback(this));
        }

        BackgroundExecutor.getThreadPool().execute(new PhotoProcessTask(this,photos,callbackList));
    }

    long fileSize(String filePath) {
        return new File(filePath).length();
    }



}
