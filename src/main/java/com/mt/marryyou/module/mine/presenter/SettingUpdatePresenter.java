/*
 * Drives an image wall. It loads the photo list, uploads a cover file and sets a photo through
 * PhotoApi, and each request gets its own listener holding this presenter.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.api.PhotoApi;
import com.mt.marryyou.module.mine.api.PhotoListApi;
import com.mt.marryyou.module.mine.view.ImageWallView;
import com.mt.marryyou.module.register.api.ProfileApi;

public class SettingUpdatePresenter extends MvpBasePresenter<ImageWallView> {

    public void updatePhoto(String title, String url) {
        // The title and url reach setCover in the opposite order, and both are kept by
        // ProfileSaveListener.
        PhotoApi.getInstance().setCover(url, title, new ProfileSaveListener(this, title, url));
    }

    public void updateSetting(boolean refresh, int status, String uid) {
        // setLoadingMore receives refresh here, while uploadCover below always passes false.
        getView().setLoadingMore(refresh);
        // The refresh flag is also kept by the listener.
        PhotoListApi.getInstance().fetchPhotoList(status, uid, new ImageWallLoadListener(this, refresh));
    }

    public void uploadCover(String path, String title) {
        getView().setLoadingMore(false);
        ProfileApi.getInstance().uploadAvatar(path, new FileUploadListener(this, title));
    }
}
