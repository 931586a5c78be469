/*
 * Mosby settings view with loading toggles, a toast, a save success state, and options shown or
 * hidden.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineSettingView extends MvpView {

    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showSaveSuccess();

    void showOptions();

    void hideOptions();
}
