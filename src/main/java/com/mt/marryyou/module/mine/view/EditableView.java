/*
 * Mosby view with loading toggles, a toast message and a save hook.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EditableView extends MvpView {

    void showLoading();

    void showToast(String message);

    void hideLoading();

    void save();

}
