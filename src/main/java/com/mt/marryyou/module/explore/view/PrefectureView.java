/*
 * Declares what the prefecture screen must show: user lists that are either replaced or appended,
 * HiResponse results, API errors, and loading and refresh state. Extending PaymentView adds that
 * interface's methods to the same view.
 */
package com.mt.marryyou.module.explore.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.explore.event.PrefectureUpdateEvent;
import com.mt.marryyou.module.explore.response.HiResponse;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;

import java.util.List;

/**
 * 专区页面的视图接口
 */
public interface PrefectureView extends PaymentView {

    void showExploreCondition(PrefectureUpdateEvent event);

    void showHiResponse(HiResponse response);

    void showApiError(TextHolder message);

    void showUsers(List<UserInfo> user);

    void showLoading2();

    void appendUsers(List<UserInfo> user);

    void reloadFirstPage();

    void loadNextPage();

    void finishRefresh();
}
