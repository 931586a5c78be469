/*
 * Reports the outcome of saving one profile key/value pair. On success the same pair goes to
 * setItemInfo; on failure the exception message goes to showWallError.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.module.mine.api.PhotoApi;

class ProfileSaveListener implements PhotoApi.SetCoverCallback {
    final String value;
    final String key;
    final SettingUpdatePresenter presenter;

    ProfileSaveListener(SettingUpdatePresenter presenter, String key, String value) {
        this.presenter = presenter;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onSuccess(String response) {
        if (presenter.isViewAttached()) {
            presenter.getView().setItemInfo(key, value);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (presenter.isViewAttached()) {
            presenter.getView().showWallError(false, e.getMessage());
        }
    }
}
