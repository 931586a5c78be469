/*
 * A NetworkPresenter bound to MineDialogView that adds no members of its own.
 */
package com.mt.marryyou.module.mine.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.mine.view.MineDialogView;

public class MineCardPresenter extends NetworkPresenter<MineDialogView> {
}
