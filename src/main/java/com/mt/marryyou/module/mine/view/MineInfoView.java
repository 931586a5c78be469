/*
 * Mosby view that shows a nickname and a head image path, an edit success state and toasts.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineInfoView extends MvpView {
    void showNickname(String nickname);

    void showHeadImage(String path);

    void showEditSuccess();

    void showToast(String message);
}
