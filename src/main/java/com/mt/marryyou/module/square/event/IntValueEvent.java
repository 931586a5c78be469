/*
 * Carries one int fixed at construction; BoxPresenter hands it to showSettingResult.
 */
package com.mt.marryyou.module.square.event;

public class IntValueEvent {

    private int value;

    public IntValueEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
