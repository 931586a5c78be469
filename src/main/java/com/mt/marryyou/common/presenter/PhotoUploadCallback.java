/*
 * One instance per photo, forwarding upload results to PhotoUploadPresenter. Progress reports are
 * ignored.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.module.register.api.CharmApi;

class PhotoUploadCallback implements CharmApi.PhotoUploadListener {
    final PhotoUploadPresenter presenter;

    PhotoUploadCallback(PhotoUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onSuccess() {
        // Success is reported only while the view is attached.
        if (presenter.isViewAttached()) {
            presenter.onSuccess();
        }

    }

    @Override
    public void onFailure(Exception exception) {
        // Failure is reported without an attachment check, so onError implementations must cope
        // with a detached view.
        presenter.onError();
    }
}
