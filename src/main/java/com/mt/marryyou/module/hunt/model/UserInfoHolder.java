/*
 * Wraps the UserInfo reference given to the constructor and returns that same reference from
 * getUserInfo; there is no setter.
 */
package com.mt.marryyou.module.hunt.model;

import com.mt.marryyou.module.main.bean.UserInfo;

public class UserInfoHolder {
    private UserInfo userInfo;

    public UserInfoHolder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
