package com.mt.marryyou.common.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The app's plain presenter: holds its view between attachView and detachView (getView,
 * isViewAttached), as Mosby's MvpBasePresenter does.
 */
public class MvpPresenter<V extends MvpView> extends MvpBasePresenter<V> {
}
