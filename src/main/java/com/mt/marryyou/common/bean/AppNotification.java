/*
 * Holds the action string of an app notification, with constants for the values it is compared
 * against: a dialog, an invitation box, a video link, refusal or hang-up, an appointment being
 * added or deleted, and system.
 */
package com.mt.marryyou.common.bean;

public class AppNotification {

    public static final String ACTION_SHOW_DIALOG = "1";
    public static final String ACTION_INVITE_BOX = "invitation";
    public static final String ACTION_INVITE_VIDEO = "video_link";
    public static final String ACTION_REFUSE_VIDEO = "video_refuse";
    public static final String ACTION_APPOINTMENT_ADD = "video_add_prepare";
    public static final String ACTION_APPOINTMENT_DEL = "video_del_prepare";
    public static final String ACTION_HUNG_UP_VIDEO = "video_break";
    public static final String ACTION_SYSTEM = "system";

    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
