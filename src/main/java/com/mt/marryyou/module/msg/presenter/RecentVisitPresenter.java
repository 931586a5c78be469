/*
 * Loads pages of missed calls through SquareApi and keeps lastTimestamp between pages.
 * RecentVisitPresenterCallback updates it after each non-refresh reply.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.msg.query.CallsQuery;
import com.mt.marryyou.module.msg.view.MissedCallsView;
import com.mt.marryyou.module.square.network.SquareApi;

public class RecentVisitPresenter extends NetworkPresenter<MissedCallsView> {


    String lastTimestamp = "";


    public void loadRecentVisits(boolean isRefresh, CallsQuery callsQuery, boolean isFirstPage) {
        getView().showLoading(isRefresh);
        if (isRefresh) {//刷新,重置时间戳
            lastTimestamp = "";
        }
        // The timestamp is carried in the query's keyword, so any keyword the caller set is
        // overwritten.
        callsQuery.setKeyword(lastTimestamp);
        SquareApi.getInstance().loadMissedCalls(callsQuery, new RecentVisitPresenterCallback(this, isRefresh, isFirstPage));
    }
}
