/*
 * Presenter for MineStubView that adds nothing to MvpBasePresenter's attach and detach handling.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.view.MineStubView;

public class ChatPresenter extends MvpBasePresenter<MineStubView> {
}
