/*
 * Extends MessageView with a single empty-state callback.
 */
package com.mt.marryyou.module.square.view;

import com.mt.marryyou.common.mvp.MessageView;

public interface VideoHouseView extends MessageView {

    void showEmptyState();
}
