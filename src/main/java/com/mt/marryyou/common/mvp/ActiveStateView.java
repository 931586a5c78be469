/*
 * Adds one callback to the message view that delivers the loaded activity badges.
 */
package com.mt.marryyou.common.mvp;

import com.mt.marryyou.common.bean.ActiveState;

/**
 * A view showing the activity badges ActiveStatePresenter loads.
 */
public interface ActiveStateView extends MessageView {
    void showActiveState(ActiveState activeState);
}
