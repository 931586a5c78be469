/*
 * Receives the result of MinePresenter.uploadAvatar. While the view is attached, err 0 hands the
 * uploaded file's URL to showProfileMessage, and any other code shows the server's error text. A
 * failed request shows the no-connection string, and replies that arrive after the view detaches
 * are dropped.
 */
package com.mt.marryyou.module.main.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.NetworkUtils;

class AvatarUploadCallback implements ProfileApi.AvatarUploadListener {
    final MinePresenter presenter;

    AvatarUploadCallback(MinePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(FileResponse fileResponse) {
        if (presenter.isViewAttached()) {
            // err 0 is the only success case. The URL comes from the server's response, not from
            // the local path given to uploadAvatar.
            if (fileResponse.getErrCode() == 0) {
                presenter.getView().showProfileMessage(fileResponse.getUrl());
            } else {
                presenter.getView().showError(fileResponse.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are handled here while the view is attached, not through
        // presenter.showNetworkError.
        if (presenter.isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                presenter.getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                presenter.getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
            }
        }
    }
}
