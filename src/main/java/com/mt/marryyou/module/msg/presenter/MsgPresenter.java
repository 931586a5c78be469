/*
 * A presenter bound to MsgMarkerView with no behaviour beyond what BasePresenter provides.
 */
package com.mt.marryyou.module.msg.presenter;

import com.mt.marryyou.common.presenter.BasePresenter;
import com.mt.marryyou.module.msg.view.MsgMarkerView;

public class MsgPresenter extends BasePresenter<MsgMarkerView> {

}
