package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.CharmApi;

/**
 * Forwards one photo's upload events to the countdown view: progress updates the countdown,
 * success disables resend and failure resets it, each only while a view is attached.
 */
class ProgressCallback implements CharmApi.PhotoUploadListener {

    final AvatarUploadPresenter presenter;

    ProgressCallback(AvatarUploadPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onProgress( long loadedSize, long totalSize) {
        if (presenter.isViewAttached()) {
            presenter.getView().updateCountdown(loadedSize,totalSize);
        }

    }

    @Override
    public void onSuccess() {
        //成功
        if (presenter.isViewAttached()) {
            presenter.getView().disableResend();
        }
    }

    @Override
    public void onFailure(Exception e) {
        //失败
        if (presenter.isViewAttached()) {
            presenter.getView().resetCountdown();
        }
    }
}
