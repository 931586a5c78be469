/*
 * Handles the reply to the charm-form submission: every success reply, whatever it contains, shows
 * the code-sent state on an attached view, and a failure is ignored.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.module.register.api.CharmApi;
import com.mt.marryyou.module.register.response.CharmResponse;

class UploadCallback implements CharmApi.CharmListener{
    final AvatarUploadPresenter presenter;

    UploadCallback(AvatarUploadPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(CharmResponse response) {
        if (presenter.isViewAttached()) {
            presenter.getView().showCodeSent();

        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
