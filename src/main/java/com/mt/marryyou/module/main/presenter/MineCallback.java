/*
 * Delivers the result of MinePresenter.loadMineByToken. While the view is attached, a non-zero err
 * shows the server message and err 0 shows the user's profile. A failed request shows the
 * no-connection string when the device is offline and the server-error string otherwise.
 */
package com.mt.marryyou.module.main.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.api.MineApi;
import com.mt.marryyou.module.main.response.MineResponse;
import com.mt.marryyou.utils.NetworkUtils;

class MineCallback implements MineApi.MineCallback {
    final MinePresenter presenter;

    MineCallback(MinePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onMineInfoLoaded(MineResponse mineResponse) {
        if (presenter.isViewAttached()) {
            if (mineResponse.getErrCode() != 0) {
                presenter.getView().showError(mineResponse.getErrMsg());
            } else {
                // The source is fixed at 1 here, whereas MineSubscriber passes the loadFrom it was
                // built with.
                presenter.getView().showProfileUser(mineResponse.getMine(), 1);
            }
        }
    }

    @Override
    public void onMineInfoError(Exception e) {
        if (presenter.isViewAttached()) {
            if (!NetworkUtils.isNetworkAvailable(MYApplication.getInstance())) {
                presenter.getView().showError(MYApplication.getInstance().getString(R.string.no_net_connect));
            } else {
                presenter.getView().showError(MYApplication.getInstance().getString(R.string.server_error));
            }
        }
    }
}
