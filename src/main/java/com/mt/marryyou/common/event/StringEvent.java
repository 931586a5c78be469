/*
 * Event that carries a single string value, set when it is constructed.
 */
package com.mt.marryyou.common.event;

public class StringEvent {
    private String value;

    public StringEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
