/*
 * Applies a visit-me reply to VisitMePresenter's view when it is attached, using the isRefresh and
 * isFirstPage flags captured at request time. Server errors report errMsg through onRequestFailed,
 * and transport errors report a localised no-network or server-error string.
 */
package com.mt.marryyou.module.msg.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.msg.api.RecentVisitApi;
import com.mt.marryyou.module.msg.response.RecentVisitResponse;
import com.mt.marryyou.utils.NetworkUtils;

class VisitMePresenterCallback implements RecentVisitApi.RecentVisitListener {

    final VisitMePresenter presenter;
    final boolean isRefresh;
    final boolean isFirstPage;


    VisitMePresenterCallback(VisitMePresenter presenter, boolean isRefresh, boolean isFirstPage) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public void onSuccess(RecentVisitResponse response) {
        if (presenter.isViewAttached()) {
            if (response.getErrCode() == 0) {
                // With isRefresh the visitors are appended and lastTimestamp is untouched.
                // Otherwise the reply timestamp is saved and becomes max_time on the next
                // fetchVisits.
                if (isRefresh) {
                    presenter.getView().appendVisitList(response.getRecentVisit().getUserInfos());
                } else {
                    presenter.lastTimestamp = response.getRecentVisit().getTimestamp();
                    presenter.getView().showVisitList(response.getRecentVisit().getUserInfos());
                }

            } else {
                presenter.getView().onRequestFailed(isFirstPage, response.getErrMsg(), isRefresh);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        if (presenter.isViewAttached()) {
            // The connectivity check runs when the error arrives, so a dropped connection yields
            // the no-network text and any other failure yields the server-error text.
            if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
                presenter.getView().onRequestFailed(isFirstPage, MYApplication.getInstance().getString(R.string.no_net_connect), isRefresh);
            } else {
                presenter.getView().onRequestFailed(isFirstPage, MYApplication.getInstance().getString(R.string.server_error), isRefresh);
            }
        }
    }
}
