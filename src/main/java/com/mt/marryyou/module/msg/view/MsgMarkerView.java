/*
 * Adds no methods to ActiveStateView, so implementers need only what ActiveStateView declares.
 */
package com.mt.marryyou.module.msg.view;

import com.mt.marryyou.common.mvp.ActiveStateView;

public interface MsgMarkerView extends ActiveStateView {

}
