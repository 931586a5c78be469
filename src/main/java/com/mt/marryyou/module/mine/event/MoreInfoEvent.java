/*
 * Event whose type and text are given only in the constructor; there are no setters, so receivers
 * read exactly what was posted.
 */
package com.mt.marryyou.module.mine.event;

/**
 * Posted when a more-info text was saved: its type ("type_family", "type_job", ...) and the new
 * text, both fixed at construction.
 */
public class MoreInfoEvent {
    /**
     * Receivers tell the saved field apart by this text, e.g. "type_family" or "type_job".
     */
    private String type;
    private String value;

    public MoreInfoEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
