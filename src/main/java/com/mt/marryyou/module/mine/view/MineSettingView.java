package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.h;

/**
 * Settings view with an options panel that can be shown or hidden.
 */
public interface MineSettingView extends h {

    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showSaveSuccess();

    void showOptions();

    void hideOptions();
}
