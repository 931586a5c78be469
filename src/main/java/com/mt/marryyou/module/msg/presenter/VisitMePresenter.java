/*
 * Loads pages of the visit-me list through RecentVisitApi. lastTimestamp is reset on refresh, sent
 * as the query keyword, and updated by VisitMePresenterCallback.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.common.presenter.ProfilePresenter;
import com.mt.marryyou.module.msg.api.RecentVisitApi;
import com.mt.marryyou.module.msg.query.CallsQuery;
import com.mt.marryyou.module.msg.view.RecentVisitView;

public class VisitMePresenter extends ProfilePresenter<RecentVisitView> {



    String lastTimestamp = "";


    public void loadVisitMe(boolean isRefresh, CallsQuery callsQuery, boolean isFirstPage) {
        // The pay control is enabled for refresh requests and disabled for later pages.
        getView().setPayEnabled(isRefresh);
        if (isRefresh) {//刷新,重置时间戳
            lastTimestamp = "";
        }
        callsQuery.setKeyword(lastTimestamp);
        RecentVisitApi.getInstance().fetchVisits(callsQuery, new VisitMePresenterCallback(this, isRefresh, isFirstPage));
    }
}
