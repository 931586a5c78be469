package com.mt.marryyou.common.presenter;

import com.mt.marryyou.common.api.ProfileApi;

class UserInfoCallback implements ProfileApi.ProfileCallback {
    final UserInfoPresenter presenter;

    UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String content) {
        if (presenter.isViewAttached()) {
            presenter.onSuccess();
        }
    }

    @Override
    public void onError(Exception error) {
        // Unlike success, this calls onError even after the view has detached.
        presenter.onError();
    }
}
