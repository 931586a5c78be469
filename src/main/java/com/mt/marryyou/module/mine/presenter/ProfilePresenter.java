/*
 * Presenter for MineBaseView that adds nothing beyond MvpBasePresenter's attach and detach
 * handling.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.view.MineBaseView;

public class ProfilePresenter extends MvpBasePresenter< MineBaseView> {
}
