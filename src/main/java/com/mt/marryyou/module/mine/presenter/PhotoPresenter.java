/*
 * Presenter for UserInfoView that starts photo and like actions, each handing its result to its
 * own callback or background task in this package. File copies run on BackgroundExecutor and post
 * back through MainThreadExecutor. Network calls go through PhotoApi, ProfileApi and UserLikeApi.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.common.presenter.BaseUserPresenter;
import com.mt.marryyou.module.main.api.UserLikeApi;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.api.PhotoApi;
import com.mt.marryyou.module.mine.bean.MYPhotoModel;
import com.mt.marryyou.module.mine.view.UserInfoView;
import com.mt.marryyou.module.register.api.ProfileApi;

public class PhotoPresenter extends BaseUserPresenter<UserInfoView> {

    public void downloadPhoto(String picPath) {
        // showHeight is called before several of these actions and needs an attached view.
        getView().showHeight();
        BackgroundExecutor.getThreadPool().execute(new PhotoDownloadTask(this, picPath));
    }

    public void deletePhoto(String picPath, String uid) {
        // Calls PhotoApi.setCover, not deletePhoto. CoverSetCallback then hands the path and uid
        // to the view.
        PhotoApi.getInstance().setCover(uid, picPath, new CoverSetCallback(this, picPath, uid));
    }
    public void uploadPhoto(String path,String uid) {
        getView().showHeight();
        ProfileApi.getInstance().uploadAvatar(path, new PhotoUploadCallback(this, uid));
    }

    public void removePhoto(String picUrl) {
        // This is the method that calls PhotoApi.deletePhoto.
        PhotoApi.getInstance().deletePhoto(picUrl, new DeletePhotoCallback(this));
    }

    public void toggleLike(UserInfo userInfo) {
        getView().showHeight();
        // liked is true when the current status is 0, so the request asks for the opposite state.
        // For example, status 1 sends false.
        boolean liked = userInfo.getStatus().getLiked() == 0;
        UserLikeApi.getInstance().toggleLike(liked,
                userInfo.getBaseUserInfo().getUid(), new LikeCallback(this, userInfo));
    }

    public void savePhoto(MYPhotoModel photo) {
        BackgroundExecutor.getThreadPool().execute(new SavePhotoTask(this, photo));
    }

}
