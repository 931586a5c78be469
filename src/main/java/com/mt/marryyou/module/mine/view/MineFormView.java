/*
 * Mosby form view with loading toggles, a toast, a success state, and an empty state shown or
 * hidden.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineFormView extends MvpView {
    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showSuccess();

    void showEmpty();

    void hideEmpty();
}
