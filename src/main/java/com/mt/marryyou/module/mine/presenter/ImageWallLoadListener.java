/*
 * Handles one page load of the photo list for SettingUpdatePresenter. A successful page goes to
 * showImageWall, and any error goes to showWallError with the firstPage flag the listener was
 * built with. Callbacks are ignored once the view has detached.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.PhotoListApi;
import com.mt.marryyou.module.mine.response.GridImageWallResponse;
import com.mt.marryyou.utils.NetworkUtils;

class ImageWallLoadListener implements PhotoListApi.PhotoListListener {
    /**
     * Set for each request and passed unchanged to every showWallError call, so the view learns
     * whether the failed load was the first page.
     */
    final boolean firstPage;

    final SettingUpdatePresenter presenter;

    ImageWallLoadListener(SettingUpdatePresenter presenter, boolean firstPage) {
        this.presenter = presenter;
        this.firstPage = firstPage;
    }

    @Override
    public void onSuccess(GridImageWallResponse response) {
        if (response.getErrCode() == 0) {
            if (presenter.isViewAttached()) {
                presenter.getView().showImageWall(response.getImageWallList());
            }
        } else {
            if (presenter.isViewAttached()) {
                presenter.getView().showWallError(firstPage, response.getErrMsg());
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (presenter.isViewAttached()) {
            // With no network available, the no_net_connect string is shown; otherwise the failure
            // is reported as server_error.
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                presenter.getView().showWallError(firstPage, MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                presenter.getView().showWallError(firstPage, MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
