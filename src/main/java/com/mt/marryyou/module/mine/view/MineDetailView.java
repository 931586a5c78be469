/*
 * Mosby view with loading toggles, a toast, and a choice between content and empty states.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineDetailView extends MvpView {

    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showContent();

    void showEmpty();

}
