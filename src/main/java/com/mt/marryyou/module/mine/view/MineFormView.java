package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.h;

/**
 * Form view with loading, success and empty-state toggles.
 */
public interface MineFormView extends h {
    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showSuccess();

    void showEmpty();

    void hideEmpty();
}
