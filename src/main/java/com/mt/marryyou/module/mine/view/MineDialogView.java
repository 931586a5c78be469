/*
 * Adds no methods to MessageView, so it only gives that contract a separate type.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface MineDialogView extends MessageView {
}
