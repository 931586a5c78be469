/*
 * Declares what a box-settings screen must render beyond MessageView's messages: loading state,
 * results of settings and status changes, box and member data, the current page and the refresh
 * state.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.mvp.MessageView;
import com.mt.marryyou.module.square.event.BoxStatusEvent;
import com.mt.marryyou.module.square.event.DismissEvent;
import com.mt.marryyou.module.square.event.IntValueEvent;
import com.mt.marryyou.module.square.event.RefreshEvent;
import com.mt.marryyou.module.square.response.BoxResponse;

public interface BoxSettingView extends MessageView {
    void showLoading();

    void hideLoading();

    void showSettingResult(IntValueEvent event);

    void showBox(BoxResponse boxResponse);

    void showMemberList(RefreshEvent event);

    void showBoxStatus(DismissEvent result);

    void showBoxInfo(BoxStatusEvent event);

    void showPageIndex(int i);

    /**
     * One boolean both starts and stops the refresh indicator.
     */
    void setRefreshing(boolean refreshing);
}
