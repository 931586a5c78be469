/*
 * View contract for a paged user list with payment support: it shows or appends pages, reports
 * page position and total count, empty and failed states, and opens one user's detail.
 */
package com.mt.marryyou.module.msg.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.main.bean.UserInfo;

import java.util.List;

public interface UserListView extends PaymentView {

    void showUserList(List<UserInfo> users);

    void onPageLoaded(boolean refresh, int pageIndex, int pageSize, int totalCount);


    void appendUserList(List<UserInfo> users);

    void onLoadFinished();

    void showEmptyView();

    void onRequestFailed(boolean refresh, String msg, boolean hasData);

    void showUserDetail(UserInfo userInfo);
}
