/*
 * Applies a like-list reply to HeartBeatPresenter's view, using the isRefresh and isFirstPage
 * flags captured when the request started. Server errors pass the server message to
 * onRequestFailed. Transport errors pass a localised no-network or server-error string, chosen by
 * checking connectivity when the failure arrives.
 */
package com.mt.marryyou.module.msg.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.msg.api.HeartBeatApi;
import com.mt.marryyou.module.msg.response.HeartBeatResponse;
import com.mt.marryyou.utils.NetworkUtils;

class HeartBeatPresenterCallback implements HeartBeatApi.HeartBeatListener {

    final HeartBeatPresenter presenter;
    final boolean isRefresh;
    final boolean isFirstPage;


    HeartBeatPresenterCallback(HeartBeatPresenter presenter, boolean isRefresh, boolean isFirstPage) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public void onSuccess(HeartBeatResponse response) {
        if (response.getErrCode() == 0) {
            if (presenter.isViewAttached()) {
                // On a refresh the users are appended and lastTimestamp is left as it is.
                // Otherwise the reply's timestamp is stored for the next page's max_time and the
                // list is passed to showUserList.
                if (isRefresh) {
                    presenter.getView().appendUserList(response.getHeartBeat().getUserInfos());
                } else {
                    presenter.lastTimestamp = response.getHeartBeat().getTimestamp();
                    presenter.getView().showUserList(response.getHeartBeat().getUserInfos());
                }
            }
        } else {
            if (presenter.isViewAttached()) {
                presenter.getView().onRequestFailed(isFirstPage, response.getErrMsg(), isRefresh);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        if (presenter.isViewAttached()) {
            // Connectivity is checked now, after the failure, to choose between the two messages.
            if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
                presenter.getView().onRequestFailed(isFirstPage, MYApplication.getInstance().getString(R.string.no_net_connect), isRefresh);
            } else {
                presenter.getView().onRequestFailed(isFirstPage, MYApplication.getInstance().getString(R.string.server_error), isRefresh);
            }
        }
    }
}
