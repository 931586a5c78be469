/*
 * Carries one int fixed at construction; BoxPresenter passes it to showBoxInfo.
 */
package com.mt.marryyou.module.square.event;

public class BoxStatusEvent {

    private int value;

    public BoxStatusEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
