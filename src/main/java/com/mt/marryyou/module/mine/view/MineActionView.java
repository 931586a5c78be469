/*
 * Mosby view with only loading toggles and a toast message.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineActionView extends MvpView {

    void showLoading();

    void showToast(String message);

    void hideLoading();
}
