/*
 * Brings ProfileApi's avatar upload result back to ProfileEditPresenter and delivers it only while
 * a view is attached, so a closed screen receives nothing.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.response.FileResponse;

/**
 * err 0 hands the uploaded avatar's address to the view (showError), which submits the profile;
 * other codes toast the server message.
 */
class AvatarSentCallback implements ProfileApi.AvatarUploadListener {
    final ProfileEditPresenter presenter;

    AvatarSentCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FileResponse response) {
        // A result that arrives after the view detached is dropped without notice.
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                // showError serves as the success path here: it receives the uploaded address, not
                // an error text.
                presenter.getView().showError(response.getUrl());
            } else {
                presenter.getView().showToast(response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        presenter.showNetworkError();
    }
}
