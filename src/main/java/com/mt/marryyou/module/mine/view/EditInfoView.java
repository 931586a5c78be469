/*
 * Mosby view contract for an edit screen: loading toggles, an error message and a save hook.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EditInfoView extends MvpView {

    void showLoading();

    void showError(String message);

    void hideLoading();

    void save();
}
