/*
 * Wraps one ActiveState given at construction and exposes it read-only through getState.
 */
package com.mt.marryyou.module.msg.model;

import com.mt.marryyou.common.bean.ActiveState;

public class ActiveStateHolder {
    private ActiveState state;

    public ActiveStateHolder(ActiveState state) {
        this.state = state;
    }

    public ActiveState getState() {
        return state;
    }
}
