/*
 * View contract for the recent-visitor list with payment support: it shows or appends pages and
 * reports failures, while requestData and loadMore start the requests.
 */
package com.mt.marryyou.module.msg.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.util.List;

public interface RecentVisitView extends PaymentView {

    void showVisitList(List<UserInfo> users);

    @Override
    void setPayEnabled(boolean enabled);

    void onRequestFailed(boolean refresh, String message, boolean hasData);

    void loadMore();

    void appendVisitList(List<UserInfo> users);

    void requestData(boolean refresh);
}
