/*
 * Handles the result of ImagePresenter.uploadImage. An uploaded file with error code 0 has its URL
 * passed to showTitle; any other code shows the server's message.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.NetworkUtils;

class ImageUploadCallback implements ProfileApi.AvatarUploadListener {
    final ImagePresenter presenter;

    ImageUploadCallback(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Exception e){
        if(!this.presenter.isViewAttached())
            return;
        // Both branches give the same no-connection string whatever the network state.
        if(NetworkUtils.isNetworkAvailable(MYApplication.getInstance()))
            this.presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        else
            this.presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
    }

    @Override
    public void onSuccess(FileResponse response){
        if(!this.presenter.isViewAttached())
            return;
        // Nothing is read from the response once the view has detached, because the check above
        // returns first.
        if(response.getErrCode() == 0){
            this.presenter.getView().showTitle(response.getUrl());
        }else{
            (this.presenter.getView()).showToast(response.getErrMsg());
        }
    }
}
