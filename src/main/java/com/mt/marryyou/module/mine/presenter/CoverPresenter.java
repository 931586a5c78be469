/*
 * A Mosby presenter bound to EditInfoView that adds nothing to MvpBasePresenter.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.view.EditInfoView;

public class CoverPresenter extends MvpBasePresenter<EditInfoView> {
}
