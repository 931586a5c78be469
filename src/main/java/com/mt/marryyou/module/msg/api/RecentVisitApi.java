/*
 * A singleton client that posts a paged visit-me request built from a CallsQuery. It passes the
 * reply to a RecentVisitCallback, which calls the caller's RecentVisitListener.
 */
package com.mt.marryyou.module.msg.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.msg.query.CallsQuery;
import com.mt.marryyou.module.msg.response.RecentVisitResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class RecentVisitApi extends AppConfig {

    private static final String visitMePath = "/user/visit_me";

    private RecentVisitApi() {
    }

    public static RecentVisitApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static RecentVisitApi instance = new RecentVisitApi();
    }

    public void fetchVisits(CallsQuery callsQuery, RecentVisitListener recentVisitListener) {
        String url = buildApiUrl(visitMePath);
        // The query's keyword travels as max_time, and VisitMePresenter puts its last page
        // timestamp there, empty on a refresh. pageIndex and pageSize are sent as page and count.
        OkHttpUtils.post().url(url)
                .addParams("token", callsQuery.getToken())
                .addParams("page", callsQuery.getPageIndex() + "")
                .addParams("count", callsQuery.getPageSize() + "")
                .addParams("max_time", callsQuery.getKeyword())
                .addParams("version", getVersion())
                .build()
                .execute(new RecentVisitCallback(this, recentVisitListener));
    }

    public interface RecentVisitListener {
        void onSuccess(RecentVisitResponse response);

        void onError(Exception e);
    }

}
