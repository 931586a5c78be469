/*
 * Callback for ProfileApi.uploadAvatar that carries the uid through the upload, so the view
 * receives it alongside the uploaded file's URL.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.utils.NetworkUtils;

class PhotoUploadCallback implements ProfileApi.AvatarUploadListener {
    final PhotoPresenter presenter;
    final String uid;

    PhotoUploadCallback( PhotoPresenter photoPresenter,String uid) {
        this.presenter = photoPresenter;
        this.uid = uid;
    }

    @Override
    public void onSuccess(FileResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Error code 0 passes the returned URL and the uid to showCityPicker. Any other code shows
        // the server's message.
        if (response.getErrCode() == 0) {
            presenter.getView().showCityPicker(response.getUrl(),uid);
        } else {
            presenter.getView().showToast(response.getErrMsg());
        }
    }

    @Override
    public void onFailure(Exception e) {
        if(!presenter.isViewAttached()){
            return;
        }
        // The no-network string is shown in either branch.
        if (NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        }
    }

}
