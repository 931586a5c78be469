/*
 * Marker view: it adds nothing to MessageView's callbacks.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface SquareEmptyView extends MessageView {

}
