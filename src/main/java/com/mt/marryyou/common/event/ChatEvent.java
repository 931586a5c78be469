/*
 * Carries one pick as three final values that are fixed in the constructor. There are no setters,
 * so the event cannot change between posting and delivery.
 */
package com.mt.marryyou.common.event;

/**
 * Posted on EventBus by the single-select dialog: the edit type it was opened for, the position it
 * was opened at and the text picked.
 */
public class ChatEvent {
    private final int type;
    private final int position;
    private final String value;

    public ChatEvent(int type, int position, String value) {
        this.type = type;
        this.position = position;
        this.value = value;
    }
}
