/*
 * Mosby list view with a submit hook, a toast, a loading hide, and an empty state or list shown or
 * hidden.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineListView extends MvpView {

    void submitAuth();

    void showToast(String message);

    void hideLoading();

    void showEmptyList();

    void showList();

    void hideList();
}
