package com.mt.marryyou.common.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * A presenter with nothing beyond holding its view.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
}
