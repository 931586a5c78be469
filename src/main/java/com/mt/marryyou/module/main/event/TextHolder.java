/*
 * Wraps a single string so it can be posted as one event object.
 */
package com.mt.marryyou.module.main.event;

public class TextHolder {
    private String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
