/*
 * Adds type and alert strings to AppNotification as plain properties; both are null until their
 * setters run.
 */
package com.mt.marryyou.common.bean;

/**
 * A system notification pushed through chat: its type ("1" is shown as a tip) and the alert text.
 */
public class AppSystemNotification extends AppNotification {
    private String type;
    private String alert;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
}
