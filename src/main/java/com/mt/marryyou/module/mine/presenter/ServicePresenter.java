/*
 * Presenter for MineEmptyView with no behavior beyond MvpBasePresenter's view handling.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.view.MineEmptyView;

public class ServicePresenter extends MvpBasePresenter<MineEmptyView> {
}
