/*
 * Mosby view for a blacklist screen: showBlackList takes a full list, appendBlackList takes a
 * further batch, plus loading and toast hooks.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;

import java.util.List;

public interface BlackListView extends MvpView {

    void showLoading();

    void showToast(String message);

    void showBlackList(List<BlackUserInfo> mBlackUserList);

    void appendBlackList(List<BlackUserInfo> mBlackUserList);
}
