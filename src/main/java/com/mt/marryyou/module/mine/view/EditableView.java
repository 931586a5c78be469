package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.h;

public interface EditableView extends h {

    void showLoading();

    void showToast(String message);

    void hideLoading();

    /**
     * save is declared on the view, so the screen itself carries out saving.
     */
    void save();

}
