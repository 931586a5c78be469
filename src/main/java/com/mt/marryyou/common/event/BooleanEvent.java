/*
 * Event that carries a single boolean flag, fixed when it is constructed.
 */
package com.mt.marryyou.common.event;

/**
 * boolean 事件
 */
public class BooleanEvent {
    private boolean flag;

    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
