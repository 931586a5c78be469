/*
 * Wraps one UserInfo fixed at construction; VideoCallPresenter forwards it to showAppointmentItem
 * while a view is attached.
 */
package com.mt.marryyou.module.square.event;

import com.mt.marryyou.module.main.bean.UserInfo;

public class UserEvent {

    private UserInfo userInfo;

    public UserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
