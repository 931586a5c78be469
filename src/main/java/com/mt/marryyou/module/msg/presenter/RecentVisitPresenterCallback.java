/*
 * Applies a missed-calls reply from SquareApi to RecentVisitPresenter's view when it is attached,
 * with isRefresh and isFirstPage fixed when the request started. Server errors report errMsg
 * through onRequestFailed. Transport failures report a no-network or server-error string,
 * depending on connectivity when onFailure runs.
 */
package com.mt.marryyou.module.msg.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.msg.response.RecentVisitResponse;
import com.mt.marryyou.module.square.network.SquareApi;
import com.mt.marryyou.utils.NetworkUtils;

class RecentVisitPresenterCallback implements SquareApi.MissedListCallback {

    final RecentVisitPresenter presenter;
    final boolean isRefresh;
    final boolean isFirstPage;


    RecentVisitPresenterCallback(RecentVisitPresenter presenter, boolean isRefresh, boolean isFirstPage) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public void onSuccess(RecentVisitResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                // A refresh appends the users and keeps lastTimestamp. Otherwise the reply's
                // timestamp is saved for the next request's keyword and the users are passed to
                // showMissedCalls.
                if (isRefresh) {
                    presenter.getView().appendMissedCalls(response.getRecentVisit().getUserInfos());
                } else {
                    presenter.lastTimestamp = response.getRecentVisit().getTimestamp();
                    presenter.getView().showMissedCalls(response.getRecentVisit().getUserInfos());
                }
            } else {
                presenter.getView().onRequestFailed(isFirstPage, response.getErrMsg(), isRefresh);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (presenter.isViewAttached()) {
            // Connectivity is tested when the failure arrives, to choose the message.
            if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
                presenter.getView().onRequestFailed(isFirstPage, MYApplication.getInstance().getString(R.string.no_net_connect), isRefresh);
            } else {
                presenter.getView().onRequestFailed(isFirstPage, MYApplication.getInstance().getString(R.string.server_error), isRefresh);
            }
        }
    }
}
