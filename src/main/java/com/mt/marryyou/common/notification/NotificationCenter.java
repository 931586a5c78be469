/*
 * Process-wide singleton holding one mutable list of app notifications. getInstance creates it
 * lazily under synchronization, but the list methods are not synchronized. Both getters return the
 * live list, not a copy, so every caller shares and can change the same state.
 */
package com.mt.marryyou.common.notification;

import com.mt.marryyou.common.bean.AppNotification;
import com.mt.marryyou.common.bean.AppSystemNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 多消息中心
 */
public class NotificationCenter {
    private static NotificationCenter instance;
    private List<AppNotification> notifications;

    private NotificationCenter() {
        notifications = new ArrayList<>();
    }

    public synchronized static NotificationCenter getInstance() {
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    public List<AppNotification> getNotifications() {
        return notifications;
    }

    /**
     * Swaps in a new list; references obtained earlier from the getters keep pointing at the old
     * one.
     */
    public void setNotifications(List<AppNotification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Only accepts the system subtype even though the list holds any AppNotification.
     */
    public void addNotification(AppSystemNotification notification) {
        notifications.add(notification);
    }


    public List<AppNotification> getAllNotifications() {
        return notifications;
    }

    public void removeNotification(AppSystemNotification notification) {
        // Removes the first element equal to the argument and does nothing if there is none.
        notifications.remove(notification);
    }


}
