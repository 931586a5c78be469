/*
 * Immutable event wrapping one text string given at construction.
 */
package com.mt.marryyou.module.mine.event;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
