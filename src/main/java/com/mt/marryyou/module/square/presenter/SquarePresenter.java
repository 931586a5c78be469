/*
 * A NetworkPresenter for SquareEmptyView that adds no members, so all of its behavior is
 * inherited.
 */
package com.mt.marryyou.module.square.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.square.view.SquareEmptyView;

public class SquarePresenter extends NetworkPresenter<SquareEmptyView> {

}
