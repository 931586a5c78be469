/*
 * Callbacks a presenter uses to update the profile screen, extending UserInfoView with content,
 * progress, empty-view and dialog controls, plus criteria display, region check states, result
 * messages and user info updates at a given position.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.common.event.ChangeEvent;
import com.mt.marryyou.common.mvp.UserInfoView;
import com.mt.marryyou.module.hunt.model.HuntCriteria;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.TextHolder;
import com.mt.marryyou.module.mine.event.EmptyHolderF;

public interface TaProfileView extends UserInfoView {
    void showContent();

    void hideProgress();

    void showTip(String message);

    void showMineItem(EmptyHolderF emptyHolderF);

    void showMainItem(TextHolder textHolder);

    void showEmptyView();

    void hideEmptyView();

    void showCriteria(HuntCriteria huntCriteria);

    void showCommonDialog(ChangeEvent event);

    void dismissDialog();

    void setItemChecked(int regionCode, boolean isSelected);

    void showResult(boolean hideFlag, String msg);

    void updateUserInfo(int draweePosition, UserInfo ta);
}
