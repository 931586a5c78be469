/*
 * Wraps one UserInfo fixed at construction; VideoCallPresenter passes it to showAppointmentStatus
 * while a view is attached.
 */
package com.mt.marryyou.module.square.event;

import com.mt.marryyou.module.main.bean.UserInfo;

public class UserProfileEvent {

    private UserInfo userInfo;

    public UserProfileEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
