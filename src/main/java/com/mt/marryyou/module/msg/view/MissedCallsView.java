/*
 * View contract for the missed-calls list: it shows a first page or appends later ones, shows
 * loading and reports failures, while requestData and loadMore start the loads.
 */
package com.mt.marryyou.module.msg.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.util.List;

public interface MissedCallsView extends MessageView {

    void loadMore();

    void onRequestFailed(boolean refresh, String message, boolean hasData);

    void showMissedCalls(List<UserInfo> users);

    void appendMissedCalls(List<UserInfo> users);

    void showLoading(boolean loadingMore);

    void requestData(boolean loadingMore);
}
