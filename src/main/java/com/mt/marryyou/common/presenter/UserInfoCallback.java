/*
 * Forwards the result of a profile update to UserInfoPresenter, but only while its view is
 * attached.
 */
package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.ProfileApi;

class UserInfoCallback implements ProfileApi.ProfileCallback {
    final UserInfoPresenter presenter;

    UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String content) {
        // The reply body is not parsed; any response that arrives counts as success.
        if (presenter.isViewAttached()) {
            presenter.onSuccess();
        }
    }

    @Override
    public void onError(Exception error) {
        // As with success, nothing is reported once the view has detached.
        if (presenter.isViewAttached()) {
            presenter.onError();
        }
    }
}
