/*
 * Declares a presenter for TaProfileBaseView that adds nothing to MvpBasePresenter.
 */
package com.mt.marryyou.module.hunt.presenter;

import com.mt.marryyou.module.hunt.view.TaProfileBaseView;

public class HuntPlaceholderPresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<TaProfileBaseView> {
}
